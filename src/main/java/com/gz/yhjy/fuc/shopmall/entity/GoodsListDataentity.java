/*
 * Public-field row for a product list: id, thumbnail, title and two prices, with no behaviour.
 */
package com.gz.yhjy.fuc.shopmall.entity;

/**
 * 商品列表
 */
public class GoodsListDataentity {

    public static class DataBean {
        public String id;
        public String thumb;
        public String title;
        public double marketprice;
        public double productprice;
    }
}
