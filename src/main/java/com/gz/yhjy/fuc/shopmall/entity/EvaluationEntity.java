/*
 * Only the nested DataBean carries data; it is Serializable, so instances can be put in a Bundle
 * or an intent extra.
 */
package com.gz.yhjy.fuc.shopmall.entity;

import java.io.Serializable;

/**
 * 待评价商品
 */
public class EvaluationEntity {

    public static class DataBean implements Serializable {
        public String orderid;
        public String goodsid;
        public String thumb;
        public String title;
        public int total;
        public double price;
    }
}
