/*
 * Pairs the header inherited from BaseModel with an AdsBodyModel body, which stays null until
 * setBody is called.
 */
package com.galsarex.olympic.model.ads;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * 首页广告返回的整体Model
 */
public class AdsReturnModel extends BaseModel {
    private AdsBodyModel body;

    public AdsBodyModel getBody() {
        return body;
    }

    public void setBody(AdsBodyModel body) {
        this.body = body;
    }
}
