/*
 * Holds the list of coupon entries carried in the body of a coupon-list response; the list stays
 * null until the setter runs.
 */
package com.galsarex.olympic.model.mine.mycouponlist;

import java.io.Serializable;
import java.util.List;

public class MyCouponListBodyModel implements Serializable{
    private List<MyCouponListModel> myCouponListModel;

    public List<MyCouponListModel> getMyCouponListModel() {
        return myCouponListModel;
    }

    public void setMyCouponListModel(List<MyCouponListModel> myCouponListModel) {
        this.myCouponListModel = myCouponListModel;
    }
}
