/*
 * Serializable entry for the home page's focus section. It holds an information item's id, title,
 * description, summary, date, small and large picture paths, type, source type with its source
 * key, and page address. Every field is a string filled by the one constructor and replaceable
 * through setters. The source key may hold a link instead of an id, and nothing here checks which
 * case applies.
 */
package com.galsarex.olympic.model.homeview;

import java.io.Serializable;

public class HomeFocusListModel implements Serializable {

    /**
     * 信息ID
     */
    private String newId;
    /**
     * 信息标题
     */
    private String newTitle;
    /**
     * 信息描述
     */
    private String newDescribe;
    /**
     * 信息摘要
     */
    private String newRemark;
    /**
     * 发生页面时间
     */
    private String newDate;
    /**
     * 小图图片路径
     */
    private String newSmallPicPath;
    /**
     * 大图图片路径
     */
    private String newBigPicPath;
    /**
     * 信息类型
     */
    private String newType;
    /**
     * 信息来源类型(1：培训管理，2：场馆管理，3：IPTV，4：APP，5：BANNER)field1
     */
    private String newSourceType;
    /**
     * 该类信息类型对应主键Field2(若类型为外部链接，该字段存储链接)
     */
    private String newSourceId;
    /**
     * html页面的地址
     */
    private String newHtml;

    /**
     * Takes all eleven values in declared order. Since every one is a String, swapping neighbours
     * such as newSmallPicPath and newBigPicPath, or newSourceType and newSourceId, still compiles.
     * With no no-argument constructor, each focus item is built from a full set, though any
     * argument may be null.
     */
    public HomeFocusListModel(String newId, String newTitle, String newDescribe, String newRemark, String newDate, String newSmallPicPath, String newBigPicPath, String newType, String newSourceType, String newSourceId, String newHtml) {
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

    /**
     * Stores the source-type code as text; values outside the listed codes are kept unchanged and
     * are not mapped or rejected here.
     */
    public void setNewSourceType(String newSourceType) {
        this.newSourceType = newSourceType;
    }

    /**
     * Returns whatever was stored: an id, or a link when the item is of the external-link type.
     * Whether to read it as an id or as a link depends on that type, and this class does not
     * decide it.
     */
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
