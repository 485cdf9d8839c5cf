/*
 * Extends BaseModel with one body field holding the MainHomePageBodyModel and its four home-page
 * lists.
 */
package com.galsarex.olympic.model.homeview;

import com.galsarex.olympic.model.base.BaseModel;

public class MainHomePageReturnModel extends BaseModel {

    private MainHomePageBodyModel body;

    public MainHomePageBodyModel getBody() {
        return body;
    }

    public void setBody(MainHomePageBodyModel body) {
        this.body = body;
    }
}
