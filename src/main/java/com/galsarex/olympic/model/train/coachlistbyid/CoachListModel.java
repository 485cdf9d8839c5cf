/*
 * Describes one coach entry as ten text fields, built whole by the constructor and changeable one
 * field at a time through the setters; no field is checked or converted.
 */
package com.galsarex.olympic.model.train.coachlistbyid;

import java.io.Serializable;

/**
 * Describe：训练
 */
public class CoachListModel implements Serializable {
    /**
     * Plain text; nothing here checks that ids are unique across list entries.
     */
    private String coachId;//ID
    private String coachPicPath;//图片
    private String coachName;//教练名称
    /**
     * Kept as text, so sorting on it compares characters and "10" comes before "9"; parse it to a
     * number before comparing.
     */
    private String coachingYears;//教练年限
    /**
     * Also text; no range or set of allowed values is enforced.
     */
    private String recommendedLevel;//推荐级别
    private String sportType;//运动类别
    private String coachTitle;//教练职称
    private String coachType;//教练类型
    /**
     * Free text; no format is parsed or enforced.
     */
    private String coachTime;//执教时间
    private String coachAddress;//执教地点

    /**
     * All ten parameters are Strings in field order, so passing two in the wrong order, such as
     * coachName and coachId, still compiles and silently swaps the fields. Null is accepted for
     * any of them.
     */
    public CoachListModel(String coachId, String coachPicPath, String coachName, String coachingYears,
                          String recommendedLevel, String sportType, String coachTitle, String coachType,
                          String coachTime, String coachAddress) {
        this.coachId = coachId;
        this.coachPicPath = coachPicPath;
        this.coachName = coachName;
        this.coachingYears = coachingYears;
        this.recommendedLevel = recommendedLevel;
        this.sportType = sportType;
        this.coachTitle = coachTitle;
        this.coachType = coachType;
        this.coachTime = coachTime;
        this.coachAddress = coachAddress;
    }

    public String getCoachId() {
        return coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public String getCoachPicPath() {
        return coachPicPath;
    }

    public void setCoachPicPath(String coachPicPath) {
        this.coachPicPath = coachPicPath;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    /**
     * Returns the stored text unchanged; it is null if the constructor received null or
     * setCoachingYears(null) was called.
     */
    public String getCoachingYears() {
        return coachingYears;
    }

    public void setCoachingYears(String coachingYears) {
        this.coachingYears = coachingYears;
    }

    public String getRecommendedLevel() {
        return recommendedLevel;
    }

    public void setRecommendedLevel(String recommendedLevel) {
        this.recommendedLevel = recommendedLevel;
    }

    public String getSportType() {
        return sportType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public String getCoachTitle() {
        return coachTitle;
    }

    public void setCoachTitle(String coachTitle) {
        this.coachTitle = coachTitle;
    }

    public String getCoachType() {
        return coachType;
    }

    public void setCoachType(String coachType) {
        this.coachType = coachType;
    }

    public String getCoachTime() {
        return coachTime;
    }

    public void setCoachTime(String coachTime) {
        this.coachTime = coachTime;
    }

    public String getCoachAddress() {
        return coachAddress;
    }

    public void setCoachAddress(String coachAddress) {
        this.coachAddress = coachAddress;
    }
}
