/*
 * Asks whether a user holds usage rights to a source, given a user id, a source id and a pay
 * source.
 */
package com.galsarex.olympic.model.common.haveusufruct;

import java.io.Serializable;

/**
 * 是否有使用权请求的model
 */

public class HaveUsufructRequestModel implements Serializable {

    private String userId;
    private String sourceFkId;
    private String paySource;

    /**
     * All three parameters are Strings, so swapping them still compiles; keep the order userId,
     * sourceFkId, paySource.
     */
    public HaveUsufructRequestModel(String userId, String sourceFkId, String paySource) {
        this.userId = userId;
        this.sourceFkId = sourceFkId;
        this.paySource = paySource;
    }

}
