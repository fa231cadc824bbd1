/*
 * Public-field holder for one order row: totals, status code, payment type, delivery name, a
 * flattened shipping address and the purchased goods. DataBean and both nested beans implement
 * Serializable, so a whole order can pass through Java serialization; a nested type without the
 * interface would make writing it throw NotSerializableException.
 */
package com.gz.yhjy.fuc.shopmall.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表
 */
public class OrderListEntity {

    public static class DataBean implements Serializable {
        public String id;
        public String ordersn;
        public double price;
        public double dispatchprice;
        public int status;
        public long createtime;
        public String paytypecode;
        public String paytypename;
        public DispatchBean dispatch;
        public String address_realname;
        public String address_mobile;
        public String address_province;
        public String address_city;
        public String address_area;
        public String address_address;
        public List<GoodsBean> goods;

        public static class DispatchBean implements Serializable {
            public String dispatchname;
        }

        public static class GoodsBean implements Serializable {
            public String title;
            public String thumb;
            public int total;
            public double marketprice;
        }
    }
}
