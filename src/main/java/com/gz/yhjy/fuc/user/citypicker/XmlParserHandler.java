/*
 * SAX handler that builds a province, city and district tree during parsing by reacting only to
 * element starts and tracking the most recent province and city. Results build up in one list,
 * read through getDataList once parsing finishes.
 */
package com.gz.yhjy.fuc.user.citypicker;

import com.gz.yhjy.fuc.user.citypicker.model.CityModel;
import com.gz.yhjy.fuc.user.citypicker.model.DistrictModel;
import com.gz.yhjy.fuc.user.citypicker.model.ProvinceModel;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;

/**
 * 解析 assets/city_data.xml: province > city > district, 名称在 name 属性
 */
public class XmlParserHandler extends DefaultHandler {
    private final ArrayList<ProvinceModel> provinceList = new ArrayList<>();
    private ProvinceModel province;
    /**
     * Current parents; end tags are not handled, so a district always attaches to the last city
     * seen, even after that city's closing tag.
     */
    private CityModel city;

    public ArrayList<ProvinceModel> getDataList() {
        return provinceList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Null when the element has no name attribute; the model then holds a null name.
        String name = attributes.getValue("name");
        // Matches on qName; other element names, such as a root element, fall through unchanged.
        switch (qName) {
            case "province":
                province = new ProvinceModel(name);
                provinceList.add(province);
                break;
            case "city":
                city = new CityModel(name);
                // Depends on document order: a city before any province, or a district before any
                // city, finds its parent still null.
                province.getCityList().add(city);
                break;
            case "district":
                city.getDistrictList().add(new DistrictModel(name));
                break;
        }
    }
}
