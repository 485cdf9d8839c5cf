/*
 * Sign-in list request carrying only the training id, set once through the constructor.
 */
package com.galsarex.olympic.model.mine.signinfolist;

import java.io.Serializable;

public class SignInfoListRequestModel implements Serializable{
    /*
    * 签到信息列表
    * */

    private String trainId;     // 培训Id

    public SignInfoListRequestModel(String trainId) {
        this.trainId = trainId;
    }
}
