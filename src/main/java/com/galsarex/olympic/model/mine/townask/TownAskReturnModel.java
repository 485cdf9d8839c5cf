/*
 * Town lookup reply: BaseModel plus a TownAskBodyModel body, which stays null unless it is set.
 */
package com.galsarex.olympic.model.mine.townask;

import com.galsarex.olympic.model.base.BaseModel;

public class TownAskReturnModel extends BaseModel{
    private TownAskBodyModel body;

    public TownAskBodyModel getBody() {
        return body;
    }

    public void setBody(TownAskBodyModel body) {
        this.body = body;
    }
}
