/*
 * Town lookup request naming a place by its province, city and district codes, all three set once
 * by the constructor.
 */
package com.galsarex.olympic.model.mine.townask;

import java.io.Serializable;

public class TownAskRequestModel implements Serializable{
    private String proCode;    //省份Code
    private String cityCode;    //城市Code
    private String distCode;    //地区Code

    public TownAskRequestModel(String proCode, String cityCode, String distCode) {
        this.proCode = proCode;
        this.cityCode = cityCode;
        this.distCode = distCode;
    }
}
