/*
 * Delete-order response: the BaseModel part plus a DeleteOrderBodyModel, a class with no fields,
 * and the body stays null until setBody is called.
 */
package com.galsarex.olympic.model.common.deleteorder;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * 删除订单返回的整体Model
 */

public class DeleteOrderReturnModel extends BaseModel {
    private DeleteOrderBodyModel body;

    public DeleteOrderBodyModel getBody() {
        return body;
    }

    public void setBody(DeleteOrderBodyModel body) {
        this.body = body;
    }
}
