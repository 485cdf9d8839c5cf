/*
 * Empty serializable body for the add-plate reply; it declares no fields.
 */
package com.galsarex.olympic.model.parking.addlicenseplate;

import java.io.Serializable;

public class AddLicensePlateBodyModel implements Serializable {

}
