/*
 * Holds the phone number and user id of a my-car query, fixed by the constructor in that order.
 */
package com.galsarex.olympic.model.parking.querymycarlist;

import java.io.Serializable;

public class QueryMyCarListRequestModel implements Serializable {

    private String phoneNumber;
    private String userId;

    public QueryMyCarListRequestModel(String phoneNumber, String userId) {
        this.phoneNumber = phoneNumber;
        this.userId = userId;
    }
}
