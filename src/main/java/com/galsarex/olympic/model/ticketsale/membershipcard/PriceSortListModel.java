/*
 * Describes one price sort option as a code and a display name, each readable and writable through
 * its own getter and setter.
 */
package com.galsarex.olympic.model.ticketsale.membershipcard;

import java.io.Serializable;

/**
 * 会员卡列表
 */

public class PriceSortListModel implements Serializable {
    private String priceSortCode;
    private String priceSortName;

    /**
     * Only the name is set here, so the code stays null until setPriceSortCode is called.
     */
    public PriceSortListModel(String priceSortName) {
        this.priceSortName = priceSortName;
    }

    public String getPriceSortCode() {
        return priceSortCode;
    }

    public void setPriceSortCode(String priceSortCode) {
        this.priceSortCode = priceSortCode;
    }

    public String getPriceSortName() {
        return priceSortName;
    }

    public void setPriceSortName(String priceSortName) {
        this.priceSortName = priceSortName;
    }
}
