/*
 * Empty serializable body for the other-pay check reply; it declares no fields.
 */
package com.galsarex.olympic.model.payment.cardpay;

import java.io.Serializable;

public class OtherPayCheckBodyModel implements Serializable {

}
