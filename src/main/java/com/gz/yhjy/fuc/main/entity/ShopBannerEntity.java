/*
 * Holds a list of advertisement beans and an image string, both set by the constructor and
 * publicly writable.
 */
package com.gz.yhjy.fuc.main.entity;

import com.gz.yhjy.fuc.shopmall.entity.ShopIndexDataEnt;

import java.util.List;

public class ShopBannerEntity {


    public ShopBannerEntity(List<ShopIndexDataEnt.DataBean.AdvBean> advList, String img) {
        this.lp = advList;
        this.img = img;
    }

    public List<ShopIndexDataEnt.DataBean.AdvBean> lp;

    public String img;
}
