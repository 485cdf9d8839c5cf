/*
 * Wraps one coach picture path; a class with the same simple name in the traininfo package holds a
 * train picture path instead.
 */
package com.galsarex.olympic.model.train.coachinfo;

import java.io.Serializable;

/**
 * Describe：教练详情
 */
public class PicMapListModel implements Serializable {
    private String coachPicPath;

    public PicMapListModel(String coachPicPath) {
        this.coachPicPath = coachPicPath;
    }

    public String getCoachPicPath() {
        return coachPicPath;
    }

    public void setCoachPicPath(String coachPicPath) {
        this.coachPicPath = coachPicPath;
    }
}
