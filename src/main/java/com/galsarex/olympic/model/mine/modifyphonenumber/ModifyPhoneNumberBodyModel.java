/*
 * Empty serializable body for the phone-number change response, with no fields.
 */
package com.galsarex.olympic.model.mine.modifyphonenumber;

import java.io.Serializable;

public class ModifyPhoneNumberBodyModel implements Serializable {

    public ModifyPhoneNumberBodyModel() {
        super();
    }
}
