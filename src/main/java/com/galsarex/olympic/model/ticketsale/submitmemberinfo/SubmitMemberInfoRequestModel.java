/*
 * Carries a member basic info submission (sex, name, identity card number and a local photo path),
 * all fixed through the constructor.
 */
package com.galsarex.olympic.model.ticketsale.submitmemberinfo;

import java.io.Serializable;

/**
 * 提交会员基本信息
 */

public class SubmitMemberInfoRequestModel implements Serializable {
    private String sex;/*性别*/
    private String userName;/*用户姓名*/
    private String identityCard;/*身份证号码*/
    /**
     * Only the path String is kept; this class does not check that the file exists.
     */
    private String picPath;/*照片本地路径*/

    public SubmitMemberInfoRequestModel(String sex, String userName, String identityCard, String picPath) {
        this.sex = sex;/*性别*/
        this.userName = userName;/*用户姓名*/
        this.identityCard = identityCard;/*身份证号码*/
        this.picPath = picPath;/*照片本地路径*/
    }
}
