/*
 * Three path strings for one uploaded image, each with a plain getter and setter; getQRCodePath
 * and setQRCodePath keep the field's capitalised name, and a path the server did not send stays
 * null.
 */
package com.galsarex.olympic.model.common.upload;

import java.io.Serializable;

/**
 * One uploaded image: the paths the server stored it under.
 */
public class UploadImageModel implements Serializable {

    private String allSmallPath;
    private String halfBigPath;
    private String QRCodePath;

    public String getAllSmallPath() {
        return allSmallPath;
    }

    public void setAllSmallPath(String allSmallPath) {
        this.allSmallPath = allSmallPath;
    }

    public String getHalfBigPath() {
        return halfBigPath;
    }

    public void setHalfBigPath(String halfBigPath) {
        this.halfBigPath = halfBigPath;
    }

    public String getQRCodePath() {
        return QRCodePath;
    }

    public void setQRCodePath(String QRCodePath) {
        this.QRCodePath = QRCodePath;
    }
}
