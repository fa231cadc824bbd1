/*
 * Plain holder for a store-detail response: a status code and message around one DataBean.
 * DataBean carries the store's profile, location and balance fields as strings, plus its goods
 * list and picture list. Every field is public with no initializer, so anything not set stays null
 * or zero.
 */
package com.gz.yhjy.fuc.merchants.entity;

import java.util.List;

public class BusinessDelEntity {
    public String message;
    public DataBean data;
    public int code;

    public static class DataBean {
        public String id;
        public String uid;
        public String did;
        public String store_name;
        public String logo;
        public String store_member;
        public String store_mobile;
        public String content;
        public String description;
        public String province;
        public String lat;
        public String msg;
        public String lng;
        public String money;
        public String tx_money;
        public String min_goods_num;
        public String addtime;
        public String store_level;
        public String goods_num;
        public String state;
        public String admin_id;
        public List<GoodsBean> goods;
        public List<String> piclist;

        public static class GoodsBean {
            public String id;
            public String thumb;
            public String title;
            /**
             * Prices are doubles here, while money and tx_money above are strings that need
             * parsing before any arithmetic.
             */
            public double productprice;
            public double marketprice;
        }
    }
}
