/*
 * Extends BaseModel with one body field holding an UploadImageBodyModel, set and read through a
 * plain getter and setter.
 */
package com.galsarex.olympic.model.common.upload;

import com.galsarex.olympic.model.base.BaseModel;

public class UploadImageReturnModel extends BaseModel {

    private UploadImageBodyModel body;

    public UploadImageBodyModel getBody() {
        return body;
    }

    public void setBody(UploadImageBodyModel body) {
        this.body = body;
    }

}
