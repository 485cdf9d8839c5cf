/*
 * Body of the sign-in list reply, wrapping one list of SignInfoListModel entries.
 */
package com.galsarex.olympic.model.mine.signinfolist;

import java.io.Serializable;
import java.util.List;

public class SignInfoListBodyModel implements Serializable{
   /*
   * 签到信息列表
   * */
    private List<SignInfoListModel> signInfoListModel;

    public List<SignInfoListModel> getSignInfoListModel() {
        return signInfoListModel;
    }

    /**
     * Stores the given list reference as is; a null list is accepted and is then returned by the
     * getter.
     */
    public void setSignInfoListModel(List<SignInfoListModel> signInfoListModel) {
        this.signInfoListModel = signInfoListModel;
    }
}
