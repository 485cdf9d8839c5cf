/*
 * One privilege entry with a picture path, a title and an int image value, used as the element
 * type of the membership centre's privilege list.
 */
package com.galsarex.olympic.model.mine.membershipcenter;

import java.io.Serializable;

public class PrivilegeListModel implements Serializable{

    private String privilegePicPath;// 权益图片路径
    private String privilegeTitle;// 权益标题
    private int img;//默认图片

    /**
     * Sets only the title and the image value; privilegePicPath stays null until its setter runs.
     */
    public PrivilegeListModel(String privilegeTitle, int img) {
        this.privilegeTitle = privilegeTitle;
        this.img = img;
    }

    public String getPrivilegePicPath() {
        return privilegePicPath;
    }

    public void setPrivilegePicPath(String privilegePicPath) {
        this.privilegePicPath = privilegePicPath;
    }

    public String getPrivilegeTitle() {
        return privilegeTitle;
    }

    public void setPrivilegeTitle(String privilegeTitle) {
        this.privilegeTitle = privilegeTitle;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
