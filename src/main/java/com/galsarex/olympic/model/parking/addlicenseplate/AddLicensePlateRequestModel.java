/*
 * Carries an add-plate request's four strings, fixed by the constructor in the order phone number,
 * plate colour, plate, user id; no setter is declared to change them later.
 */
package com.galsarex.olympic.model.parking.addlicenseplate;

import java.io.Serializable;

public class AddLicensePlateRequestModel implements Serializable {

    private String phoneNumber;
    private String licensePlateColor;
    private String licensePlate;
    private String userId;

    public AddLicensePlateRequestModel(String phoneNumber, String licensePlateColor, String licensePlate, String userId) {
        this.phoneNumber = phoneNumber;
        this.licensePlateColor = licensePlateColor;
        this.licensePlate = licensePlate;
        this.userId = userId;
    }
}
