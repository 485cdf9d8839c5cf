/*
 * Holds one city as its name and its district list, the middle level of a province, city and
 * district tree. The no-argument constructor leaves both fields null until the setters fill them.
 */
package com.galsarex.olympic.model.mine.selectarea;

import java.util.List;

/**
 * 市：名称及其下的区/县（由 province_data.xml 解析而来）
 */
public class CityModel {
    private String name;
    private List<DistrictModel> districtList;

    public CityModel() {
        super();
    }

    public CityModel(String name, List<DistrictModel> districtList) {
        super();
        this.name = name;
        // The caller's list is stored as is, so later changes to it show through getDistrictList.
        this.districtList = districtList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<DistrictModel> districtList) {
        this.districtList = districtList;
    }
}
