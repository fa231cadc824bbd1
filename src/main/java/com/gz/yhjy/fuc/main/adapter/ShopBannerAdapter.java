package com.gz.yhjy.fuc.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ToxicBakery.viewpager.transforms.AccordionTransformer;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.gz.yhjy.R;
import com.gz.yhjy.fuc.main.entity.ShopCustomEntity;
import com.gz.yhjy.fuc.shopmall.entity.ShopIndexDataEnt;
import com.gz.yhjy.fuc.user.act.ConvenienceUrlActivity;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 描述: 首页banner adapter
 */
public class ShopBannerAdapter implements ItemViewDelegate<ShopCustomEntity> {

    public static final int TYPE = 0;
    public Context mContext;

    public ShopBannerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_type_shop_banner;
    }


    @Override
    public boolean isForViewType(ShopCustomEntity item, int position) {
        return item.type == TYPE;
    }

    @Override
    public void convert(ViewHolder holder, final ShopCustomEntity shopCustomEntity, int position) {
        ConvenientBanner banner = holder.getView(R.id.banner);

        // The tag under R.id.banner holds the ad list a banner view was set up with. A missing or
        // other list is not set up, so the first bind of a view, or one with new ads, configures it.
        boolean alreadySetUp = banner.getTag(R.id.banner) == shopCustomEntity.advlist;
        // Only the first bind of this view with these ads sets pages, the click listener and
        // auto-turning. Later binds with the same ads leave all of them as they were.
        if (!alreadySetUp) {
            banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                        @Override
                        public LocalImageHolderView createHolder() {
                            return new LocalImageHolderView();
                        }
                    },
                    shopCustomEntity.advlist)
                    .setPageIndicator(new int[]{R.drawable.circle_gray, R.drawable.circle_theme})
                    //设置指示器的方向
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

            banner.getViewPager().setPageTransformer(true, new AccordionTransformer());

            // Turns to the next page every 5000 ms, which is five seconds per ad.
            banner.startTurning(5000);
            // Set right after setup, so the next bind of this same view with these ads skips the block.
            banner.setTag(R.id.banner, shopCustomEntity.advlist);

            banner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Only a non-null, non-empty link opens a page; a tap on any other ad does
                    // nothing. The position indexes the advlist captured at setup.
                    if (shopCustomEntity.advlist.get(position).link != null && !shopCustomEntity.advlist.get(position).link.equals("")) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("url", shopCustomEntity.advlist.get(position).link);
                        bundle.putSerializable("title", mContext.getResources().getString(R.string.details));
                        openActivity(ConvenienceUrlActivity.class, bundle);
                    }
                }
            });
            banner.notifyDataSetChanged();
        }
    }

    /**
     * Builds one ImageView per banner page, stretched with FIT_XY to fill it. UpdateUI loads the
     * ad's thumb into it.
     */
    public class LocalImageHolderView implements Holder<ShopIndexDataEnt.DataBean.AdvBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, ShopIndexDataEnt.DataBean.AdvBean data) {
            // Loads with the application context, so the request is not tied to one activity's
            // lifecycle.
            Glide.with(mContext.getApplicationContext()).load(data.thumb)
                    .into(imageView);
        }
    }


    /**
     * Starts the activity from mContext. Extras are added only when a bundle is given.
     */
    protected void openActivity(Class<?> pClass, android.os.Bundle pBundle) {
        Intent intent = new Intent(mContext, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        mContext.startActivity(intent);
    }
}
