/*
 * Wraps the list of parking fee entries; the setter stores the list reference as given and the
 * getter returns that same reference.
 */
package com.galsarex.olympic.model.parking.queryparkingfees;

import java.io.Serializable;
import java.util.List;

public class QueryParkingFeesBodyModel implements Serializable{

    private List<ParkingFeesListModel> parkingFeesList;

    public List<ParkingFeesListModel> getParkingFeesList() {
        return parkingFeesList;
    }

    public void setParkingFeesList(List<ParkingFeesListModel> parkingFeesList) {
        this.parkingFeesList = parkingFeesList;
    }
}
