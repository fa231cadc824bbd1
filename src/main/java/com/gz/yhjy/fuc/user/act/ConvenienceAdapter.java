/*
 * Renders each ConvenienceEntity as a grid cell showing its name and image, and opens
 * ConvenienceUrlActivity when a cell is tapped. It keeps the owning ConvenienceServiceActivity so
 * it can read that activity's isen_US check, its list and its openActivity helper.
 */
package com.gz.yhjy.fuc.user.act;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.gz.yhjy.R;
import com.gz.yhjy.fuc.user.entity.ConvenienceEntity;
import com.jakewharton.rxbinding2.view.RxView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

class ConvenienceAdapter extends CommonAdapter<ConvenienceEntity> {
    final ConvenienceServiceActivity activity;
    /**
     * @param context     获取android 类下上下文的
     * @param layoutId    需要的item的布局文件
     * @param datas       获取数据元
     */
    ConvenienceAdapter(ConvenienceServiceActivity activity, Context context, int layoutId, List<ConvenienceEntity> datas) {
        super(context, layoutId, datas);
        this.activity=activity;
    }

    @Override
    protected void convert(ViewHolder holder, final ConvenienceEntity item, final int position) {
        holder.setText(R.id.on_sale_txt, item.setname);
        TextView on_sale_txt =holder.getView(R.id.on_sale_txt);
        // When activity.isen_US() returns true, the label is set to text size 12; otherwise the
        // size from the item layout stays.
        if (activity.isen_US()){
            on_sale_txt.setTextSize(12);
        }
        holder.setImageResource(R.id.ccte_img, item.set_img);
        // Clicks are taken from the cell's root view, and only the first click in any two-second
        // window passes, so a quick double tap opens one page.
        RxView.clicks(holder.getConvertView())
                .throttleFirst(2, TimeUnit.SECONDS) //两秒钟之内只取一个点击事件，防抖操作
                .subscribe(aVoid -> {
                    Bundle bundle = new Bundle();
                    // The url and title come from the activity's list at the bound position rather
                    // than from item. They are passed under the keys "url" and "title", which
                    // ConvenienceUrlActivity reads.
                    bundle.putSerializable("url", activity.list.get(position).open_url);
                    bundle.putSerializable("title", activity.list.get(position).setname);
                    activity.openActivity(ConvenienceUrlActivity.class,bundle);
                });


    }
}
