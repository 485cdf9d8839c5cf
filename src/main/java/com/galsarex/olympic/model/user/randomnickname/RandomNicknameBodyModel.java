/*
 * Carries the random nickname string from the response, which RandomNicknameReturnModel exposes as
 * its body.
 */
package com.galsarex.olympic.model.user.randomnickname;

import java.io.Serializable;

/**
 * <p>
 * Description: 获取随机昵称返回参数
 */

public class RandomNicknameBodyModel implements Serializable {
    private String randomNickname;

    public String getRandomNickname() {
        return randomNickname;
    }

    public void setRandomNickname(String randomNickname) {
        this.randomNickname = randomNickname;
    }
}
