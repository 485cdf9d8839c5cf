/*
 * Holds a coach's details as ten string fields, from id, name and photo through training time and
 * place, teaching content and a summary. Each field has a getter and a setter whose names match
 * the field, which a copy by property name relies on. Renaming a field or an accessor breaks that
 * match without any error and leaves the value null.
 */
package com.galsarex.olympic.model.train.coachinfo;

import java.io.Serializable;

/**
 * Describe：教练详情中的教练信息（由 coachEntityModel 的 Map 按同名属性拷贝而来）
 */
public class CoachEntityModel implements Serializable {

    private String coachId;//教练id
    private String coachName;//教练姓名
    /**
     * A path or address for the photo, stored as received; nothing here loads or checks it.
     */
    private String coachPicPath;//教练照片
    private String sex;//性别
    /**
     * age and coachingYears are text, so compare them only after parsing. As strings, "8" sorts
     * after "10".
     */
    private String age;//年龄
    private String coachingYears;//教练年限
    private String trainTime;//训练时间
    private String trainAddress;//训练地点
    private String teachingContent;//教学内容
    /**
     * Free text that may be long; it is null until set.
     */
    private String summary;//教练简介

    public String getCoachId() {
        return coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public String getCoachPicPath() {
        return coachPicPath;
    }

    public void setCoachPicPath(String coachPicPath) {
        this.coachPicPath = coachPicPath;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCoachingYears() {
        return coachingYears;
    }

    public void setCoachingYears(String coachingYears) {
        this.coachingYears = coachingYears;
    }

    public String getTrainTime() {
        return trainTime;
    }

    public void setTrainTime(String trainTime) {
        this.trainTime = trainTime;
    }

    public String getTrainAddress() {
        return trainAddress;
    }

    public void setTrainAddress(String trainAddress) {
        this.trainAddress = trainAddress;
    }

    public String getTeachingContent() {
        return teachingContent;
    }

    public void setTeachingContent(String teachingContent) {
        this.teachingContent = teachingContent;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
