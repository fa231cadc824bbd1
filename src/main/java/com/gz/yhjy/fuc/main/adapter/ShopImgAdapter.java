/*
 * Shows a single image row in the shop home list for items of type 2, loading the item's img
 * address with Glide into the shop_img view; the row has no click handling.
 */
package com.gz.yhjy.fuc.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gz.yhjy.R;
import com.gz.yhjy.fuc.main.entity.ShopCustomEntity;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 描述: 首页图片 adapter
 */
public class ShopImgAdapter implements ItemViewDelegate<ShopCustomEntity> {

    public static final int TYPE = 2;
    private Context mContext;

    public ShopImgAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_type_shop_img;
    }

    @Override
    public boolean isForViewType(ShopCustomEntity item, int position) {
        return item.type == TYPE;
    }

    @Override
    public void convert(ViewHolder holder, final ShopCustomEntity shopCustomEntity, int position) {
        // centerCrop fills the view and cuts off the overflow, so an image of another aspect ratio
        // keeps its proportions instead of stretching.
        Glide.with(mContext).load(shopCustomEntity.img).centerCrop().into((ImageView) holder.getView(R.id.shop_img));

    }
}
