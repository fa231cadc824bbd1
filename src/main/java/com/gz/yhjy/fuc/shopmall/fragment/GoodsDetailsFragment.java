package com.gz.yhjy.fuc.shopmall.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.baseFragment.BaseFragment;
import com.gz.yhjy.fuc.shopmall.adapter.GoodsFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts three tabs for the same goods id: goods info first, HTML details second, reviews third.
 */
public class GoodsDetailsFragment extends BaseFragment {

    @BindView(R.id.mtablayout)
    TabLayout mtablayout;
    @BindView(R.id.iv_good_detai_back)
    ImageView ivGoodDetaiBack;
    @BindView(R.id.ll_good_detail)
    RelativeLayout llGoodDetail;
    @BindView(R.id.mviewpager)
    ViewPager mviewpager;
    List<Fragment> fragments;
    GoodsFragmentAdapter fragmentAdapter;
    private String[] tabTitle = null;

    String goodsid;

    /**
     * Static reference that baseInit sets to the current host activity; onDestroy clears it.
     */
    public static Activity instance = null;


    public static GoodsDetailsFragment newInstance(String goodsid) {
        GoodsDetailsFragment fragment = new GoodsDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsid", goodsid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            goodsid = getArguments().getString("goodsid");
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_goodsdetails;
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        instance = mContext;
        // Back closes the whole host activity, not just this fragment.
        ivGoodDetaiBack.setOnClickListener(view -> mContext.finish());
        initTabView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == mContext) instance = null;
    }

    private void initTabView() {
        // The title order must match the order of the pages added to fragments below: goods,
        // details, then reviews.
        tabTitle = new String[]{getString_tx(R.string.goods), getString_tx(R.string.details), getString_tx(R.string.goods_evaluate)};
        mviewpager.removeAllViews();
        fragments = new ArrayList<>();
        if (fragments.size() > 0) {
            fragments.clear();
        }
        fragments.add(GoodsFragment.newInstance(goodsid));
        fragments.add(DetailsFragment.newInstance(goodsid));
        fragments.add(EvaluateFragment.newInstance(goodsid));

        // The pages are managed by this fragment's child manager, so a new view of this fragment
        // gets its own pages back.
        fragmentAdapter = new GoodsFragmentAdapter(getChildFragmentManager(),
                fragments, tabTitle);
        mviewpager.setAdapter(fragmentAdapter);
        // setupWithViewPager creates the tabs from the adapter's page titles and keeps tab and
        // page selection in sync.
        mtablayout.setupWithViewPager(mviewpager);
        mtablayout.setTabsFromPagerAdapter(fragmentAdapter);
        mviewpager.setCurrentItem(0);
        fragmentAdapter.notifyDataSetChanged();
    }
}
