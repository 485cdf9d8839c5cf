package com.galsarex.olympic.model.ads;

import java.io.Serializable;

/**
 * 首页广告请求的model
 */
public class AdsRequestModel implements Serializable {
    /**
     * 广告类型; the only caller (DemoActivity) passes "3". The JSON key is this field's name.
     */
    private String adsType;

    public AdsRequestModel(String adsType) {
        this.adsType = adsType;
    }
}
