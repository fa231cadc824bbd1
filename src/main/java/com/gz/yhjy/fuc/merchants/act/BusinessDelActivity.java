/*
 * Shows one store's page. It reads the store id from the launching intent, wires the header
 * buttons, sets up a two-column goods grid and then posts a store details request. On a code 200
 * response the result is kept in dataBean, and setDataShow fills the header, the picture banner
 * and the goodsList behind the adapter. The introduction button does nothing until that response
 * has arrived. The static instance exposes the live page and is cleared on destroy only if it
 * still refers to this page.
 */
package com.gz.yhjy.fuc.merchants.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BBActivity;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.config.Constants;
import com.gz.yhjy.common.tools.ImageManager;
import com.gz.yhjy.common.tools.NumberUtils;
import com.gz.yhjy.databinding.ActivityBusinessDelBinding;
import com.gz.yhjy.fuc.base.act.CommonNoTitleActivity;
import com.gz.yhjy.fuc.base.entity.TitleEntity;
import com.gz.yhjy.fuc.base.entity.FragFlag;
import com.gz.yhjy.fuc.merchants.entity.BusinessDelEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 店铺详情: 按 uid(extra "id") 加载店铺信息, 图片轮播和商品
 */
public class BusinessDelActivity extends BBActivity<ActivityBusinessDelBinding> {
    /**
     * Holds the most recently created page; onDestroy resets it only when it still points here, so
     * an older page closing does not clear a newer page's reference.
     */
    public static Activity instance = null;
    private String id;
    /**
     * Null until the details request succeeds, which is why the introduction click checks it.
     */
    private BusinessDelEntity.DataBean dataBean;
    /**
     * The adapter is built over this exact list, so setDataShow refills it in place rather than
     * replacing it.
     */
    private final List<BusinessDelEntity.DataBean.GoodsBean> goodsList = new ArrayList<>();
    private CommonAdapter<BusinessDelEntity.DataBean.GoodsBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_del;
    }

    @Override
    protected void initView() {
        instance = this;
        id = getIntent().getStringExtra("id");
        mBinding.dpBack.setOnClickListener(v -> finish());
        // The category page receives the store id under the key "mid", not "id".
        mBinding.dpCateImg.setOnClickListener(v -> startActivity(new Intent(this, ShopClassificationActivity.class).putExtra("mid", id)));
        mBinding.allgoods.setOnClickListener(v -> openGoodsList());
        mBinding.recomemntMoreTxt.setOnClickListener(v -> openGoodsList());
        mBinding.dpjjTv.setOnClickListener(v -> {
            if (dataBean != null) {
                startActivity(new Intent(this, ShopIntroductionActivity.class)
                        .putExtra("description", dataBean.description).putExtra("content", dataBean.content));
            }
        });
        mBinding.functionList.setNestedScrollingEnabled(false);
        mBinding.functionList.setLayoutManager(new GridLayoutManager(this, 2));
        mBinding.functionList.setAdapter(adapter = new CommonAdapter<BusinessDelEntity.DataBean.GoodsBean>(this, R.layout.item_main_shop_recomment, goodsList) {
            @Override
            protected void convert(ViewHolder holder, BusinessDelEntity.DataBean.GoodsBean goods, int position) {
                ImageManager.loadUrlImage(goods.thumb, holder.getView(R.id.goods_img));
                holder.setText(R.id.name_rs, goods.title);
                holder.setText(R.id.price_rs, NumberUtils.formatPrice(goods.marketprice));
                TextView original = holder.getView(R.id.original_price);
                // ORs the strike-through flag into the existing paint flags so the other flags
                // stay set and the original price shows crossed out.
                original.getPaint().setFlags(original.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                original.setText(NumberUtils.formatPrice(goods.productprice));
                // Opens the goods detail fragment for this item's id.
                holder.getConvertView().setOnClickListener(v -> CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.GoodsDetailsFragment), goods.id));
            }
        });
        // Runs last, so the adapter already exists when setDataShow calls notifyDataSetChanged.
        initData();
    }

    /** 店铺商品列表 */
    private void openGoodsList() {
        // The store id goes as the last argument, after two empty strings and the DEFAULT request
        // mode.
        CommonNoTitleActivity.comeHere(this, new TitleEntity(FragFlag.GoodsListFragment), "", "", Constants.RequestMode.DEFAULT, id);
    }

    /** a=store, op=details, id=店铺 uid */
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("a", "store");
        map.put("op", "details");
        map.put("id", id);
        // The dialog shown here is dismissed in both the success and error callbacks.
        showProgressDialog();
        postData(map).execute(new JsonCallback<Result<BusinessDelEntity.DataBean>>() {
            @Override
            public void onSuccess(Result<BusinessDelEntity.DataBean> result, Call call, Response response) {
                dismissProgressDialog();
                // Only code 200 counts as success; any other code shows the server message and
                // leaves dataBean and the page unchanged.
                if (result.code == 200) {
                    dataBean = result.data;
                    setDataShow();
                } else {
                    toast(result.message);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                toast(e.getMessage());
            }
        });
    }

    private void setDataShow() {
        ImageManager.loadUrlImage(dataBean.logo, mBinding.dpLogo);
        mBinding.dpName.setText(dataBean.store_name);
        mBinding.dpDj.setText("店铺等级: " + dataBean.store_level);
        mBinding.dpAddress.setText(dataBean.province);
        mBinding.goodsNum.setText("全部商品(" + dataBean.goods_num + ")");
        // The banner shows only when there is at least one picture, and then turns pages
        // automatically every 4000 ms; a null or empty list hides it.
        if (dataBean.piclist != null && dataBean.piclist.size() > 0) {
            mBinding.banner.setVisibility(View.VISIBLE);
            mBinding.banner.setPages(new CBViewHolderCreator<ImageHolderView>() {
                @Override
                public ImageHolderView createHolder() {
                    return new ImageHolderView();
                }
            }, dataBean.piclist).startTurning(4000);
        } else {
            mBinding.banner.setVisibility(View.GONE);
        }
        // Clearing before adding makes a repeated load replace the goods; a null goods list leaves
        // the grid empty.
        goodsList.clear();
        if (dataBean.goods != null) goodsList.addAll(dataBean.goods);
        adapter.notifyDataSetChanged();
    }

    /**
     * Banner page holder: createView makes one center-cropped ImageView, and UpdateUI loads the
     * picture URL for that page into it.
     */
    private static class ImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            ImageManager.loadUrlImage(data, imageView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the banner's automatic page turning when the page closes.
        mBinding.banner.stopTurning();
        if (instance == this) instance = null;
    }
}
