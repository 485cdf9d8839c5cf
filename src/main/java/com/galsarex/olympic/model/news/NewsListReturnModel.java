/*
 * News list reply: BaseModel plus a NewsListBodyModel body, which stays null unless it is set.
 */
package com.galsarex.olympic.model.news;

import com.galsarex.olympic.model.base.BaseModel;

public class NewsListReturnModel extends BaseModel{
    private NewsListBodyModel body;

    public NewsListBodyModel getBody() {
        return body;
    }

    public void setBody(NewsListBodyModel body) {
        this.body = body;
    }
}
