/*
 * Body of a venue booking response: one map from venue code to a list of SellOrderMxList entries,
 * set and read as a whole.
 */
package com.galsarex.olympic.model.venue.bookvenue;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class BookVenueBodyModel implements Serializable {
    /**
     * Key：场馆编码
     */
    private Map<String, List<SellOrderMxList>> sellOrderMap;

    /**
     * Hands back the stored map itself, so edits made through it change this model. It is null
     * until the setter runs.
     */
    public Map<String, List<SellOrderMxList>> getSellOrderMap() {
        return sellOrderMap;
    }

    public void setSellOrderMap(
            Map<String, List<SellOrderMxList>> sellOrderMap) {
        this.sellOrderMap = sellOrderMap;
    }
}
