/*
 * Update-check response: BaseModel fields plus an UpdateAppBodyModel body, which stays null until
 * setBody assigns it.
 */
package com.galsarex.olympic.model.update;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * <p>
 * Description: 检查更新返回参数
 */

public class UpdateAppReturnModel extends BaseModel {

    private UpdateAppBodyModel body;

    public UpdateAppBodyModel getBody() {
        return body;
    }

    public void setBody(UpdateAppBodyModel body) {
        this.body = body;
    }
}
