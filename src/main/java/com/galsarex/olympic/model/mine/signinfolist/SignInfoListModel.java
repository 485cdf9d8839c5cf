/*
 * Carries one sign-in record as three strings: date, time and status. It is Serializable, so a
 * record can be written out with Java serialization as one object.
 */
package com.galsarex.olympic.model.mine.signinfolist;

import java.io.Serializable;

/**
 * 培训签到记录中的一条
 */
public class SignInfoListModel implements Serializable {

    private String date;//签到日期
    private String time;//签到时间
    private String status;//签到状态 "0"已签到

    /**
     * The class has no no-argument constructor, so every record must be built with all three
     * values at once.
     */
    public SignInfoListModel(String date, String time, String status) {
        this.date = date;
        this.time = time;
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
