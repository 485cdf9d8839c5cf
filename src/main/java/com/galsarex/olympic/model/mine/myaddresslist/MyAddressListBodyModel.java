/*
 * Address-list response body wrapping a list of address entries. The getter hands back the stored
 * list itself, and the list is null until set.
 */
package com.galsarex.olympic.model.mine.myaddresslist;

import java.io.Serializable;
import java.util.List;

public class MyAddressListBodyModel implements Serializable{

    private List<AddressEntityListModel> addressEntityListModel;

    public List<AddressEntityListModel> getAddressEntityListModel() {
        return addressEntityListModel;
    }

    public void setAddressEntityListModel(List<AddressEntityListModel> addressEntityListModel) {
        this.addressEntityListModel = addressEntityListModel;
    }
}
