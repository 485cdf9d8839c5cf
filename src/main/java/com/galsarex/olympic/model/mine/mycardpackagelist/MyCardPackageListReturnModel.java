/*
 * Extends BaseModel with one body reference for the card-package list response; the body stays
 * null until setBody assigns it.
 */
package com.galsarex.olympic.model.mine.mycardpackagelist;

import com.galsarex.olympic.model.base.BaseModel;

public class MyCardPackageListReturnModel extends BaseModel {

    private MyCardPackageListBodyModel body;

    public MyCardPackageListBodyModel getBody() {
        return body;
    }

    public void setBody(MyCardPackageListBodyModel body) {
        this.body = body;
    }
}
