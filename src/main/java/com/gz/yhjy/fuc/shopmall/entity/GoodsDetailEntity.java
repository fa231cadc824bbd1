/*
 * Plain data holders with public fields and no behaviour for one product's detail page. DataBean
 * bundles the headline info, the picture attachments, the spec groups with their selectable items,
 * and one price-and-stock row per spec combination.
 */
package com.gz.yhjy.fuc.shopmall.entity;

import java.util.List;

/**
 * 商品详情: 信息, 图片, 规格组和规格组合(options.specs 为 "id_id")
 */
public class GoodsDetailEntity {

    public static class DataBean {
        public InfoBean info;
        public List<PiclistBean> piclist;
        public List<SpecsBean> specs;
        public List<OptionsBean> options;

        public static class InfoBean {
            public String id;
            public String title;
            public String content;
            public String description;
            public String remark;
            public double marketprice;
            public double productprice;
            public int total;
            public int sales;
            /** 0 不免邮, 1 免邮 */
            public int issendfree;
        }

        public static class PiclistBean {
            public String attachment;
        }

        public static class SpecsBean {
            public String title;
            public List<ItemsBean> items;

            public static class ItemsBean {
                public String id;
                public String title;
                public String thumb;
                public boolean isSelect;
            }
        }

        public static class OptionsBean {
            public String id;
            /**
             * Item ids from SpecsBean.ItemsBean joined by underscores, so a combination of items 3
             * and 7 reads "3_7".
             */
            public String specs;
            public double marketprice;
            public double productprice;
            /**
             * Stock of this one combination, kept apart from the product-wide total in InfoBean.
             */
            public int stock;
        }
    }
}
