package com.galsarex.olympic.model.homeview;

import java.io.Serializable;

/**
 * One function entry on the home page: an ID, a title, an icon path and a route. Only the
 * four-argument constructor exists, so every entry needs all its values up front.
 */
public class HomeFunctionListModel implements Serializable {

    /**
     * 功能ID
     */
    private String functionId;
    /**
     * 功能名字
     */
    private String functionTitle;
    /**
     * 功能图标地址
     */
    private String functionPicPath;
    /**
     * 功能路由
     */
    private String functionHtml;

    public HomeFunctionListModel(String functionId, String functionTitle, String functionPicPath, String functionHtml) {
        this.functionId = functionId;
        this.functionTitle = functionTitle;
        this.functionPicPath = functionPicPath;
        this.functionHtml = functionHtml;
    }

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public String getFunctionTitle() {
        return functionTitle;
    }

    public void setFunctionTitle(String functionTitle) {
        this.functionTitle = functionTitle;
    }

    public String getFunctionPicPath() {
        return functionPicPath;
    }

    public void setFunctionPicPath(String functionPicPath) {
        this.functionPicPath = functionPicPath;
    }

    public String getFunctionHtml() {
        return functionHtml;
    }

    public void setFunctionHtml(String functionHtml) {
        this.functionHtml = functionHtml;
    }
}
