/*
 * Shows a three-column grid of finance menu entries, each a label and icon built locally with no
 * network request. Pull-to-refresh and load-more are turned off because the list never changes
 * after it is filled. Tapping an entry opens the screen chosen by its position, so the order in
 * initData must match the cases in the click switch.
 */
package com.gz.yhjy.fuc.user.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.baseFragment.BaseFragment;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.base.act.CommonNoTitleActivity;
import com.gz.yhjy.fuc.base.entity.TitleEntity;
import com.gz.yhjy.fuc.base.entity.FragFlag;
import com.gz.yhjy.fuc.user.act.WithdrawalsActivity;
import com.gz.yhjy.fuc.user.entity.SetintEntity;
import com.jakewharton.rxbinding2.view.RxView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 财务管理
 */
public class FinaManagementFragment extends BaseFragment {
    @BindView(R.id.metitle)
    MeTitle mMetitle;
    @BindView(R.id.function_list)
    RecyclerView mFunctionList;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    /**
     * Adapter over list; it is created in setAdaper and must exist before initData calls
     * notifyDataSetChanged on it.
     */
    CommonAdapter<SetintEntity> commonAdapter;
    List<SetintEntity> list = new ArrayList<>();

    public static FinaManagementFragment newInstance() {
        return new FinaManagementFragment();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_finamanagement;
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        // With three columns, the seven entries fill rows of 3, 3 and 1.
        mFunctionList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableRefresh(false);
        // The adapter is set before initData, so the notify call at the end of initData has an
        // adapter to reach.
        setAdaper();
        initData();
    }

    /**
     * Entries are appended without clearing the list, and each entry's index is the case the click
     * switch uses: the fourth entry (index 3) opens WithdrawalsActivity.
     */
    private void initData() {
        list.add(new SetintEntity(getString_tx(R.string.commission_details), R.mipmap.yjmx_ioc));
        list.add(new SetintEntity(getString_tx(R.string.monthly_code_transfer), R.mipmap.ymzz_ioc));
        list.add(new SetintEntity(getString_tx(R.string.monthly_code_record), R.mipmap.ymjl_ioc));
        list.add(new SetintEntity(getString_tx(R.string.commission_cash_withdrawal), R.mipmap.yjtx_ioc));
        list.add(new SetintEntity(getString_tx(R.string.commission_to_monthly_code), R.mipmap.yjzym_ioc));
        list.add(new SetintEntity(getString_tx(R.string.reimbursement), R.mipmap.xpbx_ioc));
        list.add(new SetintEntity(getString_tx(R.string.present_record), R.mipmap.bxjl_ioc));
        commonAdapter.notifyDataSetChanged();
    }


    private void setAdaper() {
        mFunctionList.setAdapter(commonAdapter = new CommonAdapter<SetintEntity>(mContext, R.layout.item_user_finamanagement1, list) {
            @Override
            protected void convert(ViewHolder holder, SetintEntity entity, int position) {
                TextView on_sale_txt = holder.getView(R.id.on_sale_txt);
                holder.setText(R.id.on_sale_txt, entity.setname);
                // When isen_US() returns true, the label text size drops to 12.
                if (isen_US()) {
                    on_sale_txt.setTextSize(12);
                }
                holder.setImageResource(R.id.ccte_img, entity.set_img);
                // throttleFirst lets only the first click in each two-second window through, so a
                // quick double tap opens one screen, not two.
                RxView.clicks(holder.getConvertView()).throttleFirst(2, TimeUnit.SECONDS).subscribe((o) -> {
                    // The position is the bound index from initData; for example, position 6, the
                    // present_record entry, opens CommissionTxFragment inside
                    // CommonNoTitleActivity. Position 3 is the only case that opens an activity
                    // directly, with an empty bundle.
                    switch (position) {
                        case 0:
                            CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.AccountBalanceFragment));
                            break;
                        case 1:
                            CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.CodeTransferFragment));
                            break;
                        case 2:
                            CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.MonthlyRecordFragment));
                            break;
                        case 3:
                            Bundle bundle = new Bundle();
                            openActivity(WithdrawalsActivity.class, bundle);
                            break;
                        case 4:
                            CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.CommissionToAprilFragment));
                            break;
                        case 5:
                            CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.ReimbursementRecordFragment));
                            break;
                        case 6:
                            CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.CommissionTxFragment));
                            break;
                    }

                });
            }
        });
        // Refreshes the grid right after the adapter is attached, while the list is still empty.
        commonAdapter.notifyDataSetChanged();
    }

}
