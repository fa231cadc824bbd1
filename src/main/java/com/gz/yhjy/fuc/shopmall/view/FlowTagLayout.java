/*
 * Arranges tag views from a ListAdapter left to right, wrapping when the next tag would cross the
 * right padding edge. Each adapter onChanged rebuilds every child through reloadData, which also
 * recomputes the selection. In mode 1 a tap toggles a single selected tag and reports zero or one
 * position. onMeasure and onLayout apply the same wrapping rule, so the measured height matches
 * the laid-out lines.
 */
package com.gz.yhjy.fuc.shopmall.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.gz.yhjy.fuc.shopmall.view.flowTagLayoutInf.OnInitSelectedPosition;
import com.gz.yhjy.fuc.shopmall.view.flowTagLayoutInf.OnTagSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签布局: 标签来自 ListAdapter, 一行放不下时换行; 选择模式 0 不选, 1 单选
 */
public class FlowTagLayout extends ViewGroup {
    private ListAdapter mAdapter;
    private int mTagCheckMode;
    /**
     * Selected child index, or -1; reloadData resets it whenever it rebuilds the children.
     */
    private int mChecked = -1;
    private OnTagSelectListener mOnTagSelectListener;
    /**
     * Kept as a final field so the exact instance registered can be unregistered when the adapter
     * is replaced.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (mAdapter != null) mAdapter.registerDataSetObserver(mObserver);
        reloadData();
    }

    public void setTagCheckedMode(int tagMode) {
        mTagCheckMode = tagMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        mOnTagSelectListener = listener;
    }

    private void reloadData() {
        removeAllViews();
        mChecked = -1;
        if (mAdapter == null) return;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            final View child = mAdapter.getView(i, null, this);
            // Only the first position the adapter reports as selected is used, even in mode 0. If
            // positions 1 and 3 both report true, mChecked becomes 1 and tag 3 stays unselected.
            if (mChecked < 0 && mAdapter instanceof OnInitSelectedPosition
                    && ((OnInitSelectedPosition) mAdapter).isSelectedPosition(i)) mChecked = i;
            child.setSelected(mChecked == i);
            addView(child);
            child.setOnClickListener(v -> onTagClick(child, position));
        }
    }

    /**
     * With tag 2 selected, tapping tag 5 unselects child 2, stores 5 and reports [5]. Tapping 5
     * again unselects it, stores -1 and reports an empty list.
     */
    private void onTagClick(View child, int position) {
        if (mTagCheckMode != 1) return;
        boolean wasChecked = mChecked == position;
        if (mChecked >= 0) getChildAt(mChecked).setSelected(false);
        mChecked = wasChecked ? -1 : position;
        child.setSelected(!wasChecked);
        if (mOnTagSelectListener != null) {
            List<Integer> selected = new ArrayList<>();
            if (!wasChecked) selected.add(position);
            mOnTagSelectListener.onItemSelect(this, selected);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An unspecified width disables wrapping: maxLine is Integer.MAX_VALUE, so all tags stay
        // on one line.
        int maxLine = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, height = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // lineWidth > 0 keeps an over-wide tag on its own line instead of an empty one. With
            // maxLine 300 and three 120-wide tags, the lines hold 240 and 120.
            if (lineWidth > 0 && lineWidth + cw > maxLine) {
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
            width = Math.max(width, lineWidth);
        }
        // The last line's height is added here because the loop adds a line's height only when the
        // next one starts.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        width += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Mirrors onMeasure's test: x > paddingLeft means the line already holds a tag, and x
            // + cw > maxRight equals lineWidth + cw exceeding the content width.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(),
                    y + lp.topMargin + child.getMeasuredHeight());
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Rejecting other params makes addView convert them through
     * generateLayoutParams(LayoutParams), so the MarginLayoutParams casts above hold.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
