/*
 * Holds the phone number and user id of a payment-record query.
 */
package com.galsarex.olympic.model.parking.querypaymentrecords;

import java.io.Serializable;

public class QueryPaymentRecordsRequestModel implements Serializable {

    private String userId;
    private String phoneNumber;

    /**
     * Phone number comes first here, unlike the field order above.
     */
    public QueryPaymentRecordsRequestModel(String phoneNumber, String userId) {
        this.userId = userId;
        this.phoneNumber = phoneNumber;
    }
}
