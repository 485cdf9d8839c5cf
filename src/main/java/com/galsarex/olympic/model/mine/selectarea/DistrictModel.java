/*
 * Holds one district as two plain strings, the lowest level of the tree below CityModel. Both stay
 * null under the no-argument constructor until set.
 */
package com.galsarex.olympic.model.mine.selectarea;

/**
 * 区/县：名称及邮编（由 province_data.xml 解析而来）
 */
public class DistrictModel {
    private String name;
    private String zipcode;

    public DistrictModel() {
        super();
    }

    public DistrictModel(String name, String zipcode) {
        super();
        this.name = name;
        // As a String, a zip code keeps any leading zeros.
        this.zipcode = zipcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
