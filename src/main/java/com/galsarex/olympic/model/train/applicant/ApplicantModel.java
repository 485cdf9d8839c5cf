/*
 * Holds one applicant's form data as strings: name, sex, phone, ID number, age and level. A
 * boolean flag sits beside them. All text fields start null and are filled through setters, while
 * isDisplay starts false as every boolean field does.
 */
package com.galsarex.olympic.model.train.applicant;

import java.io.Serializable;

/**
 * Describe：培训报名的一位报名人，随创建订单请求的 userList 提交
 */
public class ApplicantModel implements Serializable {

    private String userName;//姓名
    private String sex;//性别 "1"男 "2"女
    private String phoneNumber;//手机号
    private String IDNumber;//身份证号
    /**
     * Age is text, so any numeric range check must parse it first; "12" becomes 12, and a
     * non-numeric entry fails to parse.
     */
    private String age;//年龄
    /**
     * rank is a string, so compare it with "1", "2" or "3" as text and not as a number.
     */
    private String rank;//级别 "1".."3"
    /**
     * Whether this applicant's form card is expanded on screen; not data of the applicant.
     */
    private boolean isDisplay;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getIDNumber() {
        return IDNumber;
    }

    public void setIDNumber(String IDNumber) {
        this.IDNumber = IDNumber;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    /**
     * A new object returns false here until setIsDisplay(true) is called.
     */
    public boolean isDisplay() {
        return isDisplay;
    }

    public void setIsDisplay(boolean isDisplay) {
        this.isDisplay = isDisplay;
    }
}
