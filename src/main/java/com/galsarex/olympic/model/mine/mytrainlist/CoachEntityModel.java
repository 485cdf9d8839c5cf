/*
 * Holds one coach's picture path, name, years of coaching, recommended level, sport type, title
 * and type as seven strings, all set by the only constructor and each exposed through a getter and
 * setter. No field is parsed or checked, so numeric-looking values stay text.
 */
package com.galsarex.olympic.model.mine.mytrainlist;

import java.io.Serializable;

public class CoachEntityModel implements Serializable{

    /**
     * Declaring this constructor removes Java's default one, so all seven values must be supplied
     * in this order; nulls are stored unchanged.
     */
    public CoachEntityModel(String coachPicPath, String coachName, String coachingYears, String recommendedLevel, String sportType, String coachTitle, String coachType) {
        this.coachPicPath = coachPicPath;
        this.coachName = coachName;
        this.coachingYears = coachingYears;
        this.recommendedLevel = recommendedLevel;
        this.sportType = sportType;
        this.coachTitle = coachTitle;
        this.coachType = coachType;
    }

    private String coachPicPath;
    private String coachName;
    /**
     * Years and recommended level are strings; a value such as "5" must be parsed before any
     * numeric comparison or sorting.
     */
    private String coachingYears;
    private String recommendedLevel;
    private String sportType;
    private String coachTitle;
    private String coachType;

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
}
