/*
 * Empty serializable body for the card-binding response, with no fields to read.
 */
package com.galsarex.olympic.model.mine.bindmembershipcard;

import java.io.Serializable;

public class BindMembershipCardBodyModel implements Serializable {

    public BindMembershipCardBodyModel() {
        super();
    }
}
