/*
 * Bottom navigation that keeps tab i in the bar paired with children.get(i) and its Fragment.
 * setTabViewChild must run before showIndexTab, because it stores the child list and
 * FragmentManager that showIndexTab reads. Each selection recolours every tab, adds the chosen
 * fragment on first use, shows it and hides the others that are already added, then reports the
 * chosen tab to the listener.
 */
package com.gz.yhjy.common.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gz.yhjy.R;
import com.ycl.tabview.library.TabViewChild;

import java.util.List;

/**
 * 底部导航：上面是 Fragment 容器，下面是一排图标加文字的 tab；点 tab 显示对应 Fragment（其余隐藏）
 */
public class TabView extends LinearLayout {
    /**
     * Text colours for the chosen tab and for the rest; icons switch between each child's selected
     * and normal resource instead.
     */
    private static final int COLOR_SELECTED = 0xFFE53935, COLOR_NORMAL = 0xFF666666;
    private final LinearLayout bar;
    private List<TabViewChild> children;
    private FragmentManager fragmentManager;
    private OnTabChildClickListener listener;

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_tab_view, this, true);
        bar = findViewById(R.id.tab_view_bar);
    }

    public void setTabViewChild(List<TabViewChild> children, FragmentManager fragmentManager) {
        this.children = children;
        this.fragmentManager = fragmentManager;
        // Clears tabs left from an earlier call so the bar's children stay in step with the new
        // list, index for index.
        bar.removeAllViews();
        for (int i = 0; i < children.size(); i++) {
            View tab = LayoutInflater.from(getContext()).inflate(R.layout.item_tab_view, bar, false);
            ((TextView) tab.findViewById(R.id.tab_view_text)).setText(children.get(i).getText());
            // Java lambdas can only capture effectively final locals, so each tab gets its own
            // copy of its position.
            final int index = i;
            tab.setOnClickListener(v -> showIndexTab(index));
            bar.addView(tab);
        }
        // Selects the first tab at once; a listener registered after this call is not told about
        // that selection.
        showIndexTab(0);
    }

    public void setOnTabChildClickListener(OnTabChildClickListener listener) {
        this.listener = listener;
    }

    /** Selects tab position, shows its fragment and tells the listener, as a click on it does. */
    public void showIndexTab(int position) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < children.size(); i++) {
            TabViewChild child = children.get(i);
            Fragment fragment = child.getFragment();
            View tab = bar.getChildAt(i);
            ImageView img = tab.findViewById(R.id.tab_view_img);
            TextView text = tab.findViewById(R.id.tab_view_text);
            boolean selected = i == position;
            img.setImageResource(selected ? child.getSelectedIcon() : child.getIcon());
            text.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            if (selected) {
                // Fragments are added lazily on their first selection; unchosen ones are hidden
                // only when the manager already holds them.
                if (!fragment.isAdded()) ft.add(R.id.tab_view_container, fragment);
                ft.show(fragment);
            } else if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        // The cart can be selected from another screen while this one is stopped.
        ft.commitNowAllowingStateLoss();
        // Runs after the synchronous commit, so the listener sees the chosen fragment already
        // shown and the others hidden.
        if (listener != null) {
            View tab = bar.getChildAt(position);
            listener.onTabChildClick(position, (ImageView) tab.findViewById(R.id.tab_view_img), (TextView) tab.findViewById(R.id.tab_view_text));
        }
    }

    public interface OnTabChildClickListener {
        void onTabChildClick(int position, ImageView tabImg, TextView tabText);
    }
}
