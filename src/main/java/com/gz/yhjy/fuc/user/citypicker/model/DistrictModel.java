/*
 * A district that holds only its name, fixed at construction and exposed read-only.
 */
package com.gz.yhjy.fuc.user.citypicker.model;

import java.io.Serializable;

/**
 * 区/县
 */
public class DistrictModel implements Serializable {
    private String name;

    public DistrictModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
