/*
 * Random nickname response: BaseModel fields plus a RandomNicknameBodyModel body whose getter
 * returns null until setBody is called.
 */
package com.galsarex.olympic.model.user.randomnickname;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * <p>
 * Description: 获取随机昵称返回参数
 */

public class RandomNicknameReturnModel extends BaseModel {
    private RandomNicknameBodyModel body;

    public RandomNicknameBodyModel getBody() {
        return body;
    }

    public void setBody(RandomNicknameBodyModel body) {
        this.body = body;
    }
}
