/*
 * SAX handler that builds the province, city and district tree as the parser walks the XML. Each
 * start tag creates a model and attaches it to the parent opened most recently, so a city joins
 * the latest province and a district joins the latest city. Other tags are ignored. Read
 * getProvinceList only after parsing ends.
 */
package com.galsarex.olympic.util;

import com.galsarex.olympic.model.mine.selectarea.CityModel;
import com.galsarex.olympic.model.mine.selectarea.DistrictModel;
import com.galsarex.olympic.model.mine.selectarea.ProvinceModel;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析 assets/province_data.xml：
 * &lt;province name&gt; &lt;city name&gt; &lt;district name zipcode/&gt; 三级嵌套，得到省-市-区/县列表。
 */
public class ProvinceXmlHandler extends DefaultHandler {
    private final List<ProvinceModel> provinceList = new ArrayList<>();
    private ProvinceModel province;
    /**
     * The city that district tags attach to. No end tags are handled, so it stays current until
     * the next city tag opens.
     */
    private CityModel city;

    public List<ProvinceModel> getProvinceList() {
        return provinceList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if (qName.equals("province")) {
            province = new ProvinceModel(attributes.getValue("name"), new ArrayList<CityModel>());
            provinceList.add(province);
        } else if (qName.equals("city")) {
            city = new CityModel(attributes.getValue("name"), new ArrayList<DistrictModel>());
            province.getCityList().add(city);
        } else if (qName.equals("district")) {
            city.getDistrictList().add(new DistrictModel(attributes.getValue("name"), attributes.getValue("zipcode")));
        }
    }
}
