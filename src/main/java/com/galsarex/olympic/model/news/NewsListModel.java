/*
 * One news item as held in the news list: id, title, subtitle, description, date, small and large
 * image paths, type, a source type and source id, and an HTML path. All eleven values are Strings,
 * filled in together by the constructor. Each has a plain getter and setter that store or return
 * it unchanged.
 */
package com.galsarex.olympic.model.news;

import java.io.Serializable;

public class NewsListModel implements Serializable {
    private String newId;           //新闻id
    private String newTitle;        //标题
    private String newDescribe;     //副标题
    private String newRemark;       //描述
    /**
     * The date is kept as raw text; no format is parsed or enforced here.
     */
    private String newDate;         //日期
    private String newSmallPicPath; //小图路径
    private String newBigPicPath;   //大图路径
    /**
     * Type codes are strings, "0" for media and "1" for news, so compare them with equals rather
     * than as numbers. No other values are handled in this class.
     */
    private String newType;         //类型 0 媒体 1 新闻
    private String newSourceType;   //信息类型 页面跳转
    private String newSourceId;     //资源id
    /**
     * Path to an HTML page for the item, stored as given without checks.
     */
    private String newHtml;         //html路径

    /**
     * The argument order follows the field order above. Every parameter is a String, so swapping
     * two of them still compiles; check the order when calling.
     */
    public NewsListModel(String newId, String newTitle, String newDescribe, String newRemark, String newDate, String newSmallPicPath, String newBigPicPath, String newType, String newSourceType, String newSourceId, String newHtml) {
        this.newId = newId;
        this.newTitle = newTitle;
        this.newDescribe = newDescribe;
        this.newRemark = newRemark;
        this.newDate = newDate;
        this.newSmallPicPath = newSmallPicPath;
        this.newBigPicPath = newBigPicPath;
        this.newType = newType;
        this.newSourceType = newSourceType;
        this.newSourceId = newSourceId;
        this.newHtml = newHtml;
    }

    public String getNewId() {
        return newId;
    }

    public void setNewId(String newId) {
        this.newId = newId;
    }

    public String getNewTitle() {
        return newTitle;
    }

    public void setNewTitle(String newTitle) {
        this.newTitle = newTitle;
    }

    public String getNewDescribe() {
        return newDescribe;
    }

    public void setNewDescribe(String newDescribe) {
        this.newDescribe = newDescribe;
    }

    public String getNewRemark() {
        return newRemark;
    }

    public void setNewRemark(String newRemark) {
        this.newRemark = newRemark;
    }

    public String getNewDate() {
        return newDate;
    }

    public void setNewDate(String newDate) {
        this.newDate = newDate;
    }

    public String getNewSmallPicPath() {
        return newSmallPicPath;
    }

    public void setNewSmallPicPath(String newSmallPicPath) {
        this.newSmallPicPath = newSmallPicPath;
    }

    public String getNewBigPicPath() {
        return newBigPicPath;
    }

    public void setNewBigPicPath(String newBigPicPath) {
        this.newBigPicPath = newBigPicPath;
    }

    public String getNewType() {
        return newType;
    }

    public void setNewType(String newType) {
        this.newType = newType;
    }

    public String getNewSourceType() {
        return newSourceType;
    }

    public void setNewSourceType(String newSourceType) {
        this.newSourceType = newSourceType;
    }

    public String getNewSourceId() {
        return newSourceId;
    }

    public void setNewSourceId(String newSourceId) {
        this.newSourceId = newSourceId;
    }

    public String getNewHtml() {
        return newHtml;
    }

    public void setNewHtml(String newHtml) {
        this.newHtml = newHtml;
    }
}
