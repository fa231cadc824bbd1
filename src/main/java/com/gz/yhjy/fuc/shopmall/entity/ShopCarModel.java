/*
 * Public-field cart holder: DataBean is one store's group of lines, and ListBean pairs a quantity
 * and price with its product. All levels implement Serializable, so a group serializes together
 * with its lines.
 */
package com.gz.yhjy.fuc.shopmall.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车, 按店铺分组; dpIsCheck / chIsCheck 为本地勾选状态
 */
public class ShopCarModel {

    public static class DataBean implements Serializable {
        public String store_name;
        public boolean dpIsCheck;
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            public String id;
            /**
             * Quantity in the cart, not the stock count in GoodsBean.total.
             */
            public int total;
            public double marketprice;
            public boolean chIsCheck;
            public GoodsBean goods;

            public static class GoodsBean implements Serializable {
                public String title;
                public double marketprice;
                public String optionname;
                public String thumb;
                /** 库存 */
                public int total;
            }
        }
    }
}
