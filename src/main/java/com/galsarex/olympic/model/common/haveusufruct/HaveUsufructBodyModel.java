/*
 * Holds the haveUsufruct answer as a String rather than a boolean, so the code that reads it
 * decides which values count as yes.
 */
package com.galsarex.olympic.model.common.haveusufruct;

import java.io.Serializable;

/**
 * 是否有使用权返回的body
 */

public class HaveUsufructBodyModel implements Serializable {
    private String haveUsufruct;

    public String getHaveUsufruct() {
        return haveUsufruct;
    }

    public void setHaveUsufruct(String haveUsufruct) {
        this.haveUsufruct = haveUsufruct;
    }
}
