/*
 * Holds one province as its name and its list of CityModel entries, the top of the province, city
 * and district tree. Fields are null until the two-argument constructor or the setters fill them.
 */
package com.galsarex.olympic.model.mine.selectarea;

import java.util.List;

/**
 * 省：名称及其下的市（由 province_data.xml 解析而来）
 */
public class ProvinceModel {
    private String name;
    private List<CityModel> cityList;

    public ProvinceModel() {
        super();
    }

    public ProvinceModel(String name, List<CityModel> cityList) {
        super();
        this.name = name;
        // Keeps the caller's list reference rather than a copy.
        this.cityList = cityList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityModel> cityList) {
        this.cityList = cityList;
    }
}
