/*
 * Empty serializable body for the unbind-plate reply; it declares no fields.
 */
package com.galsarex.olympic.model.parking.unbindlicenseplate;

import java.io.Serializable;

public class UnbindLicensePlateBodyModel implements Serializable {

}
