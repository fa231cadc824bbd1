/*
 * Supplies recharge amounts as tag TextViews inflated from item_flow_tag, with item ids taken from
 * each entry's id.
 */
package com.gz.yhjy.fuc.shopmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gz.yhjy.R;
import com.gz.yhjy.fuc.user.entity.RechargeEntity;

import java.util.List;

/**
 * 充值金额标签
 */
public class RechargeAdapter extends BaseAdapter {
    private Context mContext;
    private List<RechargeEntity> mList;

    public RechargeAdapter(Context context, List<RechargeEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id follows the entry rather than its position.
        return mList.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_flow_tag, parent, false));
        // A money value of 50 displays as 50元.
        tv.setText(mList.get(position).money + "元");
        return tv;
    }
}
