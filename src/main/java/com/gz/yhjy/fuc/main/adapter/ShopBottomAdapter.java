/*
 * Renders the bottom-activity row of the shop home list for items of type 3. It fills the row with
 * a fixed image, name and price, whatever the item holds, and tapping the row opens the
 * goods-details screen.
 */
package com.gz.yhjy.fuc.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gz.yhjy.R;
import com.gz.yhjy.fuc.base.act.CommonNoTitleActivity;
import com.gz.yhjy.fuc.base.entity.TitleEntity;
import com.gz.yhjy.fuc.base.entity.FragFlag;
import com.gz.yhjy.fuc.main.entity.ShopCustomEntity;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 描述: 首页底部活动adapter
 */
public class ShopBottomAdapter implements ItemViewDelegate<ShopCustomEntity> {

    /**
     * Compared with ShopCustomEntity.type in isForViewType. It differs from the values 0, 1 and 2
     * used by the other home-list delegates, so no two of them claim the same item.
     */
    public static final int TYPE = 3;
    private Context mContext;

    public ShopBottomAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_type_shop_bottom;
    }

    @Override
    public boolean isForViewType(ShopCustomEntity item, int position) {
        return item.type == TYPE;
    }

    @Override
    public void convert(ViewHolder holder, final ShopCustomEntity shopCustomEntity, int position) {
        Glide.with(mContext).load("http://img3.imgtn.bdimg.com/it/u=2391179591,1524197596&fm=23&gp=0.jpg").into((ImageView) holder.getView(R.id.img));
        holder.setText(R.id.name, "米家全景相机套装");
        holder.setText(R.id.price, "1699元");
        // No goods id is passed, so every tap opens the same details screen with only the fragment
        // flag.
        holder.getConvertView().setOnClickListener((v) -> {
            CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.GoodsDetailsFragment));
        });
    }
}
