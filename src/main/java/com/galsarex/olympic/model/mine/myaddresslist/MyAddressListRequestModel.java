/*
 * Empty serializable request: asking for the address list sends no fields.
 */
package com.galsarex.olympic.model.mine.myaddresslist;

import java.io.Serializable;

public class MyAddressListRequestModel implements Serializable{

    public MyAddressListRequestModel() {
        super();
    }
}
