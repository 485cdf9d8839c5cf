/*
 * One carousel image entry with an image path and a title.
 */
package com.galsarex.olympic.model.venue.venuedetails;

import java.io.Serializable;

/**
 * Description : 场馆详情_轮播图 Model
 */
public class VenueDetailsPicMapListModel implements Serializable {
    /**
     * 图片路径
     */
    public String venuePicPath;
    /**
     * 图片标题
     */
    public String venuePicTitle;

    /**
     * Both fields are public, so code can read or write them directly as well as through these
     * accessors. Both routes see the same value.
     */
    public String getVenuePicPath() {
        return venuePicPath;
    }

    public void setVenuePicPath(String venuePicPath) {
        this.venuePicPath = venuePicPath;
    }

    public String getVenuePicTitle() {
        return venuePicTitle;
    }

    public void setVenuePicTitle(String venuePicTitle) {
        this.venuePicTitle = venuePicTitle;
    }
}
