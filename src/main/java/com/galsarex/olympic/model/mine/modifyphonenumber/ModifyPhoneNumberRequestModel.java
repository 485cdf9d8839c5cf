/*
 * Request payload carrying the old and new phone numbers. Both are fixed at construction because
 * no accessors or setters are declared.
 */
package com.galsarex.olympic.model.mine.modifyphonenumber;

import java.io.Serializable;

public class ModifyPhoneNumberRequestModel implements Serializable {

    private String oldNumber;//原手机号
    private String newNumber;//新手机号

    public ModifyPhoneNumberRequestModel(String oldNumber, String newNumber) {
        this.oldNumber = oldNumber;
        this.newNumber = newNumber;
    }
}
