/*
 * Shows a fixed four-column grid of service shortcuts, each of which opens a web page in
 * ConvenienceUrlActivity. onCreate sets the layout, binds the views with ButterKnife and then runs
 * initView. initView configures the grid and the refresh layout, attaches the adapter, and only
 * then fills the list. The adapter and this activity share the same list object, so entries added
 * in initData appear once notifyDataSetChanged runs.
 */
package com.gz.yhjy.fuc.user.act;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BaseActivity;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.user.entity.ConvenienceEntity;
import com.jaeger.library.StatusBarUtil;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 便捷服务
 */
public class ConvenienceServiceActivity extends BaseActivity {


    /**
     * Backing list shared with ConvenienceAdapter, which reads it for rendering and again by
     * position when a cell is clicked.
     */
    List<ConvenienceEntity> list = new ArrayList<>();

    CommonAdapter<ConvenienceEntity> commonAdapter;

    @BindView(R.id.metitle)
    MeTitle mMetitle;
    @BindView(R.id.function_list)
    RecyclerView mFunctionList;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convenience_service);
        // Binding must follow setContentView, because the view fields are looked up in the
        // inflated layout, and initView uses them right after.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar translucent with an alpha of 50.
        StatusBarUtil.setTranslucent(this, 50);
    }


    private void initView() {
        mFunctionList.setLayoutManager(new GridLayoutManager(this, 4));
        // Both pull gestures are disabled, so the refresh layout only wraps the grid and never
        // triggers a refresh or a load.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableRefresh(false);

        // The adapter must exist before initData runs, because initData ends by calling
        // notifyDataSetChanged on commonAdapter, which would still be null otherwise.
        setAdaper();
        initData();
    }

    private void initData() {
        // Each entry pairs a label from getString_tx, a mipmap icon and the page address opened on
        // tap. The order here is the grid order at four per row, so the ten entries fill rows of
        // 4, 4 and 2.
        list.add(new ConvenienceEntity(getString_tx(R.string.recharge), R.mipmap.co_1,
                "http://h5.m.taobao.com/app/cz/cost.html?spm=813.7772584.a32l7.3&wh_nav=true#/cost"));
        list.add(new ConvenienceEntity(getString_tx(R.string.train_tickets), R.mipmap.co_2,
                "http://touch.train.qunar.com/"));
        list.add(new ConvenienceEntity(getString_tx(R.string.plane_ticket), R.mipmap.co_3,
                "https://m.flight.qunar.com/h5/flight/?bd_source=360semppzq1"));
        list.add(new ConvenienceEntity(getString_tx(R.string.cinema_ticket), R.mipmap.co_4,
                "https://h5.m.taopiaopiao.com/app/moviemain/pages/index/index.html?from=outer"));
        list.add(new ConvenienceEntity(getString_tx(R.string.take_out_food), R.mipmap.co_5, "https://h5.ele.me/msite/"));
        list.add(new ConvenienceEntity(getString_tx(R.string.hotel_tv), R.mipmap.co_6,
                "http://m.ctrip.com/webapp/hotel/"));
        list.add(new ConvenienceEntity(getString_tx(R.string.play), R.mipmap.co_7,
                "http://m.ctrip.com/webapp/vacations/tour/"));
        list.add(new ConvenienceEntity(getString_tx(R.string.travel), R.mipmap.co_8, "http://didichuxing.com/"));
        list.add(new ConvenienceEntity(getString_tx(R.string.gas_fee), R.mipmap.co_9, "https://wap.shfft.com/"));
        list.add(new ConvenienceEntity(getString_tx(R.string.credit_card), R.mipmap.co_10, "https://m.rong360.com/"));

        commonAdapter.notifyDataSetChanged();
    }

    private void setAdaper() {
        // Passes this activity twice: once as the owner that the adapter calls back into, and once
        // as the Context.
        mFunctionList.setAdapter(commonAdapter = new ConvenienceAdapter(this,this, R.layout.item_user_finamanagement1, list));
        commonAdapter.notifyDataSetChanged();
    }

}
