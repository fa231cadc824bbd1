/*
 * Holds a response whose single DataBean gives a name, phone, goods count and store level, all as
 * strings.
 */
package com.gz.yhjy.fuc.merchants.entity;

public class DbrInfo {

    public String message;
    public DataBean data;
    public int code;

    public static class DataBean {
        public String dbr_name;
        public String dbr_phone;
        public String dbr_goods_num;
        public String dbr_store_level;
    }
}
