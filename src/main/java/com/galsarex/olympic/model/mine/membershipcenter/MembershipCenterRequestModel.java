/*
 * Empty serializable request: the membership-centre call sends no fields.
 */
package com.galsarex.olympic.model.mine.membershipcenter;

import java.io.Serializable;

public class MembershipCenterRequestModel implements Serializable {

    public MembershipCenterRequestModel() {
        super();
    }
}
