/*
 * Builds the recommended-goods section of the shop home list for items of type 1: a category
 * title, a two-column grid of that category's goods, and a "more" link. Each bind gives the nested
 * RecyclerView a new grid layout manager and a new CommonAdapter over mListBeanX.list, whose inner
 * convert sizes, fills and wires each goods cell. Taps on a cell or on the "more" link are
 * throttled, and they open goods details or the category's goods list.
 */
package com.gz.yhjy.fuc.main.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gz.yhjy.R;
import com.gz.yhjy.common.config.Constants;
import com.gz.yhjy.common.tools.ImageManager;
import com.gz.yhjy.common.tools.NumberUtils;
import com.gz.yhjy.common.tools.Tools;
import com.gz.yhjy.fuc.base.act.CommonNoTitleActivity;
import com.gz.yhjy.fuc.base.entity.TitleEntity;
import com.gz.yhjy.fuc.base.entity.FragFlag;
import com.gz.yhjy.fuc.main.entity.ShopCustomEntity;
import com.gz.yhjy.fuc.main.utils.ConverUtil;
import com.gz.yhjy.fuc.shopmall.entity.ShopIndexDataEnt;
import com.jakewharton.rxbinding2.view.RxView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.concurrent.TimeUnit;

/**
 * 描述: 首页推荐商品 adapter
 */
public class ShopRecommentAdapter implements ItemViewDelegate<ShopCustomEntity> {

    public static final int TYPE = 1;
    private Context mContext;

    public ShopRecommentAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_type_shop_recomment;
    }

    @Override
    public boolean isForViewType(ShopCustomEntity item, int position) {
        return item.type == TYPE;
    }

    @Override
    public void convert(ViewHolder holder, final ShopCustomEntity shopCustomEntity, int position) {
        holder.setText(R.id.cate_name, shopCustomEntity.mListBeanX.name);
        RecyclerView rv = holder.getView(R.id.recomment_rv);
        rv.setFocusableInTouchMode(false);
        // A fresh two-column manager is set on every bind, replacing any left from an earlier bind
        // of this recycled view.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        rv.setLayoutManager(layoutManager);
        if (rv.getTag(R.id.recomment_rv) == null) {
        }
        rv.setTag(R.id.recomment_rv, 1);
        // A new inner adapter is built on each bind over the entity's goods list, so a recycled
        // row shows the current category's goods.
        CommonAdapter recommentAdapter = new CommonAdapter<ShopIndexDataEnt.DataBean.ListBeanX.ListBean>(mContext,
                R.layout.item_main_shop_recomment, shopCustomEntity.mListBeanX.list) {
            @Override
            protected void convert(ViewHolder holder, ShopIndexDataEnt.DataBean.ListBeanX.ListBean entity
                    , int position) {
                ImageView goods_img = holder.getView(R.id.goods_img);
                LinearLayout.LayoutParams itemParam = (LinearLayout.LayoutParams) goods_img.getLayoutParams();
                // The image height is half the screen width plus the 0 dp conversion; on a 1080 px
                // wide screen that gives 540 px.
                itemParam.height = Tools.getScreenWidth(mContext) / 2 + ConverUtil.dp2px(mContext, 0);
                goods_img.setLayoutParams(itemParam);

                ImageManager.loadUrlImage(entity.thumb, holder.getView(R.id.goods_img));
                holder.setText(R.id.price_rs, NumberUtils.formatPrice(entity.marketprice));  //  售卖价格
                holder.setText(R.id.name_rs, entity.title);
                TextView original_price = holder.getView(R.id.original_price);
                // Strike-through is added to the paint's existing flags.
                original_price.getPaint().setFlags(original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);   //  中划线 原价格
                original_price.setText(NumberUtils.formatPrice(entity.productprice));

                // throttleFirst lets the first click through and drops further clicks for 2
                // seconds, so a quick double tap opens one screen. A new subscription is made on
                // each bind of a cell.
                RxView.clicks(holder.getConvertView()).throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            // The goods id is read from the category list at the cell's position.
                            CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.GoodsDetailsFragment),
                                    shopCustomEntity.mListBeanX.list.get(position).id);
                        });
            }
        };
        rv.setAdapter(recommentAdapter);
        RxView.clicks(holder.getView(R.id.hot_more_layout)).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Opens the goods list for this category's id, with empty strings for both
                    // text arguments and the default request mode.
                    CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.GoodsListFragment),
                            shopCustomEntity.mListBeanX.id,
                            "", Constants.RequestMode.DEFAULT, "");
                });
    }
  /**
   * Item decoration that pads items by the pixel space given to the constructor.
   */
  public  class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // Only the top offset depends on position: the item at position 0 gets no top offset
            // and all others get space, while left, right and bottom are set for every item. With
            // space 10, the first item gets top 0 and the second gets top 10.
            if (parent.getChildPosition(view) != 0)
                outRect.top = space;
                outRect.left = space;
                outRect.right = space;
                outRect.bottom = space;
        }
    }
}
