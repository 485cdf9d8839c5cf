/*
 * One town entry pairing a code with a title.
 */
package com.galsarex.olympic.model.mine.townask;

import java.io.Serializable;

public class TownListModel implements Serializable{
    private String townCode;
    private String townTitle;

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public String getTownTitle() {
        return townTitle;
    }

    public void setTownTitle(String townTitle) {
        this.townTitle = townTitle;
    }

    /**
     * This is the only constructor, so building an entry needs both values. The setters can still
     * change either field afterwards.
     */
    public TownListModel(String townCode, String townTitle) {
        this.townCode = townCode;
        this.townTitle = townTitle;
    }
}
