/*
 * Body of the town lookup reply, holding a list of TownListModel entries, each pairing a town code
 * with its title.
 */
package com.galsarex.olympic.model.mine.townask;

import java.io.Serializable;
import java.util.List;

public class TownAskBodyModel implements Serializable {
    private List<TownListModel> townListModel;

    public List<TownListModel> getTownListModel() {
        return townListModel;
    }

    public void setTownListModel(List<TownListModel> townListModel) {
        this.townListModel = townListModel;
    }
}
