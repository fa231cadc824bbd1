/*
 * Holds a list of store types with a bz_price for each. Both the outer class and DataBean are
 * Serializable, so the whole list can pass through Java serialization, for example as an Intent
 * extra.
 */
package com.gz.yhjy.fuc.merchants.entity;

import java.io.Serializable;
import java.util.List;

public class ShoptypeEntity implements Serializable {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean implements Serializable{
        public String storetype;
        public double bz_price;
        public String dbr_store_level;
        public String dbr_goods_num;
    }
}
