/*
 * Random nickname request carrying only a sex value, passed as a string and fixed at construction.
 */
package com.galsarex.olympic.model.user.randomnickname;

import java.io.Serializable;

/**
 * <p>
 * Description: 获取随机昵称请求参数
 */

public class RandomNicknameRequestModel implements Serializable {
    private String sex;

    public RandomNicknameRequestModel(String sex) {
        this.sex = sex;
    }
}
