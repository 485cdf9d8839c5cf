/*
 * Holds the user id and phone number of a fee query; the constructor takes user id first.
 */
package com.galsarex.olympic.model.parking.queryparkingfees;

import java.io.Serializable;

public class QueryParkingFeesRequestModel implements Serializable{

    private String userId;
    private String phoneNumber;

    public QueryParkingFeesRequestModel(String userId, String phoneNumber) {
        this.userId = userId;
        this.phoneNumber = phoneNumber;
    }
}
