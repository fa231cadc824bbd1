/*
 * Holds a store-list response: a status code, a message and a list of DataBean summaries, each
 * with the store's name, contact, logo, add time and goods count as strings.
 */
package com.gz.yhjy.fuc.merchants.entity;

import java.util.List;

public class BusinessEntity {

    public int code;
    public List<DataBean> data;
    public String message;

    public static class DataBean {
        public String uid;
        public String logo;
        public String store_name;
        public String store_member;
        public String store_mobile;
        public String addtime;
        public String goods_num;
    }
}
