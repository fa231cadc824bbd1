/*
 * Feeds spec item titles to a tag layout as TextViews inflated from item_flow_tag.
 * isSelectedPosition answers from each item's isSelect flag.
 */
package com.gz.yhjy.fuc.shopmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gz.yhjy.R;
import com.gz.yhjy.fuc.shopmall.entity.GoodsDetailEntity;
import com.gz.yhjy.fuc.shopmall.view.flowTagLayoutInf.OnInitSelectedPosition;

import java.util.List;

/**
 * 规格标签; 已选中的规格(isSelect)在重建时保持选中
 */
public class GoodsSpAdapter extends BaseAdapter implements OnInitSelectedPosition {
    private Context mContext;
    private List<GoodsDetailEntity.DataBean.SpecsBean.ItemsBean> mList;

    public GoodsSpAdapter(Context context, List<GoodsDetailEntity.DataBean.SpecsBean.ItemsBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero tags.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when given; the inflated layout's root must be a TextView for the
        // cast.
        TextView tv = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_flow_tag, parent, false));
        tv.setText(mList.get(position).title);
        return tv;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        return mList.get(position).isSelect;
    }
}
