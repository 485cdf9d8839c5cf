/*
 * Card-package response body holding one list of card entries. The getter returns that same list
 * reference, or null if none was ever set.
 */
package com.galsarex.olympic.model.mine.mycardpackagelist;

import java.io.Serializable;
import java.util.List;

public class MyCardPackageListBodyModel implements Serializable{

    private List<MyCardPackageListModel> myCardPackageList;

    public List<MyCardPackageListModel> getMyCardPackageList() {
        return myCardPackageList;
    }

    public void setMyCardPackageList(List<MyCardPackageListModel> myCardPackageList) {
        this.myCardPackageList = myCardPackageList;
    }
}
