/*
 * Holds update-check response data: publish date, download path, picture path, version code and
 * version name, each read and written through plain accessors with no validation.
 */
package com.galsarex.olympic.model.update;

import java.io.Serializable;

/**
 * <p>
 * Description: 检查更新返回参数
 */

public class UpdateAppBodyModel implements Serializable {
    /**
     * Kept as a String; no date parsing happens here.
     */
    private String publishDate;
    private String downloadPath;
    private String picPath;
    /**
     * Unlike the other fields this is a double, so it defaults to 0.0 rather than null when never
     * set.
     */
    private double versionCode;
    private String versionName;

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public double getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(double versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
