// Stand-in for addapp pickers' SinglePicker: a dialog listing the items; the tapped one is returned on submit.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;

// A list has no ends to join, so canLoop has no effect here.
public class SinglePicker<T> extends WheelPicker {
    private final List<T> items;
    private int selected, selectedTextColor = 0xFF000000, unSelectedTextColor = 0xFF999999, itemWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private LineConfig lineConfig;
    private OnItemPickListener<T> listener;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    public void setUnSelectedTextColor(int color) {
        unSelectedTextColor = color;
    }

    public void setLineConfig(LineConfig config) {
        lineConfig = config;
    }

    public void setItemWidth(int dp) {
        itemWidth = dp;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        // Unlike the library's wheel, the rows here are a plain list. The choice moves only when a
        // row is tapped, and it is marked only by the selected text colour, not by being centred.
        // Scrolling alone selects nothing.
        ListView list = new ListView(activity);
        int width = itemWidth < 0 ? itemWidth : dp(itemWidth);
        if (lineConfig != null) {
            ColorDrawable d = new ColorDrawable(lineConfig.getColor());
            d.setAlpha(lineConfig.getAlpha());
            int inset = width > 0 ? (int) (width * lineConfig.getRatio()) : 0;
            list.setDivider(new InsetDrawable(d, inset, 0, inset, 0));
            list.setDividerHeight(1);
        }
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = convertView == null ? new TextView(activity) : (TextView) convertView;
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(0, dp(10), 0, dp(10));
                tv.setText(String.valueOf(items.get(position)));
                tv.setTextColor(position == selected ? selectedTextColor : unSelectedTextColor);
                return tv;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            selected = position;
            adapter.notifyDataSetChanged();
        });
        FrameLayout box = new FrameLayout(activity);
        box.addView(list, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        return box;
    }

    @Override
    protected void onSubmit() {
        if (listener != null && selected < items.size()) listener.onItemPicked(selected, items.get(selected));
    }
}
