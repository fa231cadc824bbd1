/*
 * One city, with its name and a mutable list of districts that the parser fills by adding to the
 * list that getDistrictList returns.
 */
package com.gz.yhjy.fuc.user.citypicker.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 市
 */
public class CityModel implements Serializable {
    private String name;
    private List<DistrictModel> districtList = new ArrayList<>();

    public CityModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }
}
