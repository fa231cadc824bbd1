/*
 * A plain holder of public fields: advertisement beans, recommendation entries, one list bean, an
 * image string and an integer type.
 */
package com.gz.yhjy.fuc.main.entity;

import com.gz.yhjy.fuc.shopmall.entity.ShopIndexDataEnt;

import java.util.List;

public class ShopCustomEntity {


    public List<ShopIndexDataEnt.DataBean.AdvBean> advlist;

    public List<ShopRecommentEntity> mShopRecommentEntities2;

    public ShopIndexDataEnt.DataBean.ListBeanX mListBeanX;

    public String img;

    public int type;

}
