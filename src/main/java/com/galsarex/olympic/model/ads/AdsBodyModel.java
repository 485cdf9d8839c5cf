/*
 * Holds the two strings smsIp and interfaceIp from the ads response body with plain accessors;
 * Serializable, so it can be put into an Intent or Bundle.
 */
package com.galsarex.olympic.model.ads;

import java.io.Serializable;

/**
 * 首页广告返回的body
 */
public class AdsBodyModel implements Serializable {
    private String smsIp;
    private String interfaceIp;

    public String getSmsIp() {
        return smsIp;
    }

    public void setSmsIp(String smsIp) {
        this.smsIp = smsIp;
    }

    public String getInterfaceIp() {
        return interfaceIp;
    }

    public void setInterfaceIp(String interfaceIp) {
        this.interfaceIp = interfaceIp;
    }
}
