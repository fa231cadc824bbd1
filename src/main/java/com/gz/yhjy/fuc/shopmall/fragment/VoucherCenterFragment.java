/*
 * Offers eight fixed recharge amounts as single-select tags in a FlowTagLayout. Picking a tag
 * copies its money text into the amount field and records its index in Isposition. Clearing the
 * selection empties the field and resets Isposition to -1. baseInit wires the title's back image
 * to finish the activity, then builds the tag list once in initData.
 */
package com.gz.yhjy.fuc.shopmall.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.baseFragment.BaseFragment;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.shopmall.adapter.RechargeAdapter;
import com.gz.yhjy.fuc.shopmall.view.FlowTagLayout;
import com.gz.yhjy.fuc.shopmall.view.flowTagLayoutInf.OnTagSelectListener;
import com.gz.yhjy.fuc.user.entity.RechargeEntity;

import java.util.ArrayList;
import java.util.List;

public class VoucherCenterFragment extends BaseFragment {
    public static VoucherCenterFragment newInstance() {
        return new VoucherCenterFragment();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_vouchercenter;
    }

    @BindView(R.id.metitle)
    MeTitle metitle;
    @BindView(R.id.monet_edt)
    EditText monetEdt;

    List<RechargeEntity> entities;
    RechargeAdapter adapter;
    RechargeEntity rechargeEntity;
    @BindView(R.id.speci_hot_grid)
    FlowTagLayout speciHotGrid;
    /**
     * Index of the chosen amount in entities, or -1 when no tag is selected.
     */
    public int Isposition = -1;
    private int Pay_type = 1;

    @Override
    protected void baseInit() {
        super.baseInit();
        metitle.setlImgClick(view -> mContext.finish());
        initData();
    }

    private void initData() {
        entities = new ArrayList<>();
        // Each entry pairs a number from 1 to 8 with the amount text that the select listener
        // later reads as money. The list order is the tag order, so index 4 is "100".
        entities.add(new RechargeEntity(1, "10"));
        entities.add(new RechargeEntity(2, "20"));
        entities.add(new RechargeEntity(3, "30"));
        entities.add(new RechargeEntity(4, "50"));
        entities.add(new RechargeEntity(5, "100"));
        entities.add(new RechargeEntity(6, "200"));
        entities.add(new RechargeEntity(7, "300"));
        entities.add(new RechargeEntity(8, "500"));
        // single selection mode
        speciHotGrid.setTagCheckedMode(1);
        adapter = new RechargeAdapter(mContext, entities);
        speciHotGrid.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        speciHotGrid.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // If several indices arrive, the loop keeps overwriting both fields, so the last
                // index decides the field text and Isposition. A selection of [2] sets the field
                // to "30" and Isposition to 2.
                if (selectedList != null && selectedList.size() > 0) {
                    for (int i : selectedList) {
                        rechargeEntity = (RechargeEntity) parent.getAdapter().getItem(i);
                        monetEdt.setText(rechargeEntity.money);
                        Isposition = i;
                    }
                } else {
                    // A null or empty selection means the tag was deselected, so the field and the
                    // index are reset together.
                    Isposition = -1;
                    monetEdt.setText("");
                }
            }
        });
    }
}
