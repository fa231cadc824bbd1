/*
 * One province, with its name and a mutable city list; the parser adds cities directly to the list
 * that getCityList returns.
 */
package com.gz.yhjy.fuc.user.citypicker.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 省
 */
public class ProvinceModel implements Serializable {
    private String name;
    private List<CityModel> cityList = new ArrayList<>();

    public ProvinceModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }
}
