/*
 * Empty serializable response body that declares no fields, only a no-argument constructor.
 */
package com.galsarex.olympic.model.mine.addoreditaddressinfo;

import java.io.Serializable;

public class AddOrEditAddressInfoBodyModel implements Serializable{

    public AddOrEditAddressInfoBodyModel() {
        super();
    }
}
