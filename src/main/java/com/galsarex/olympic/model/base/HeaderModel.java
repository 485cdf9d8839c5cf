package com.galsarex.olympic.model.base;

import java.io.Serializable;

/**
 * The header every answer carries: retStatus "0" is success, retMessage says why otherwise.
 */
public class HeaderModel implements Serializable {
    private String retStatus;
    private String retMessage;

    public String getRetStatus() {
        return retStatus;
    }

    public void setRetStatus(String retStatus) {
        this.retStatus = retStatus;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }
}
