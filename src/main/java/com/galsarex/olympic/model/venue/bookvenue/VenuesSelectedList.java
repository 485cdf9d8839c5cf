/*
 * One selectable entry that pairs a sale time period with an area name and a selection flag, all
 * set and read through plain accessors.
 */
package com.galsarex.olympic.model.venue.bookvenue;

public class VenuesSelectedList {
    /**
     * 场馆可售卖时间段
     */
    private String timePeriod;
    /**
     * 场区名称
     */
    private String siteName;
    /**
     * 是否被选中
     */
    private Boolean isSelected;

    public String getTimePeriod() {
        return timePeriod;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    /**
     * Returns the wrapper Boolean, which is null until set. Unboxing it in an if or with ! then
     * throws NullPointerException, whereas Boolean.TRUE.equals(...) treats null as false.
     */
    public Boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }
}
