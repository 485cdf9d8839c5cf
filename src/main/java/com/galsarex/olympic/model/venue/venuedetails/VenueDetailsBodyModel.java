/*
 * Body of a venue details response. It gathers a string map of venue attributes, the carousel
 * image list and the list of sellable dates. Each part is set and returned as a whole reference,
 * so the map and lists are shared with the caller, and each is null until its setter runs.
 */
package com.galsarex.olympic.model.venue.venuedetails;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class VenueDetailsBodyModel implements Serializable {
    /**
     * key：场馆编码
     */
    private Map<String, String> venueEntity;
    /**
     * 轮播图集合
     */
    private List<VenueDetailsPicMapListModel> picMapList;
    /**
     * 场馆可销售List列表
     */
    private List<VenueSiteSellOrderModel> siteSellOrderList;

    /**
     * The list keeps the order in which images are supplied; this class neither sorts nor filters
     * it.
     */
    public List<VenueDetailsPicMapListModel> getPicMapList() {
        return picMapList;
    }

    public void setPicMapList(
            List<VenueDetailsPicMapListModel> picMapList) {
        this.picMapList = picMapList;
    }

    public List<VenueSiteSellOrderModel> getSiteSellOrderList() {
        return siteSellOrderList;
    }

    public void setSiteSellOrderList(
            List<VenueSiteSellOrderModel> siteSellOrderList) {
        this.siteSellOrderList = siteSellOrderList;
    }

    /**
     * Values are raw strings. Looking up a key absent from the map yields null, and the getter
     * itself returns null before setVenueEntity runs.
     */
    public Map<String, String> getVenueEntity() {
        return venueEntity;
    }

    public void setVenueEntity(Map<String, String> venueEntity) {
        this.venueEntity = venueEntity;
    }
}
