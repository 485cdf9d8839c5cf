/*
 * Carries an unbind-plate request's four strings, set by the constructor in the order phone
 * number, plate colour, plate, user id; no setter is declared to change them later.
 */
package com.galsarex.olympic.model.parking.unbindlicenseplate;

import java.io.Serializable;

public class UnbindLicensePlateRequestModel implements Serializable {

    private String phoneNumber;
    private String licensePlateColor;
    private String licensePlate;
    private String userId;

    public UnbindLicensePlateRequestModel(String phoneNumber, String licensePlateColor, String licensePlate, String userId) {
        this.phoneNumber = phoneNumber;
        this.licensePlateColor = licensePlateColor;
        this.licensePlate = licensePlate;
        this.userId = userId;
    }
}
