// Stand-in for TwinklingRefreshLayout: wraps one list; pulling down at its top refreshes, pulling up at its end loads more.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class TwinklingRefreshLayout extends FrameLayout {
    private static final int NONE = 0, DOWN = 1, UP = 2;
    private final int slop, headHeight;
    private final FrameLayout header, footer;
    private View target;
    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true, enableLoadmore = true, floatRefresh, refreshing, loading;
    private int mode = NONE;
    private float downY, pulled;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        headHeight = (int) (60 * getResources().getDisplayMetrics().density);
        header = new FrameLayout(context);
        footer = new FrameLayout(context);
        header.addView(new ProgressBar(context), new LayoutParams(headHeight / 2, headHeight / 2, Gravity.CENTER));
        footer.addView(new ProgressBar(context), new LayoutParams(headHeight / 2, headHeight / 2, Gravity.CENTER));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        target = getChildAt(0);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headHeight, Gravity.TOP));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, headHeight, Gravity.BOTTOM));
        show(DOWN, 0);
        show(UP, 0);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    // With float refresh the header is drawn over the list, which stays in place.
    public void setFloatRefresh(boolean floatRefresh) {
        this.floatRefresh = floatRefresh;
    }

    public void setHeaderView(View view) {
        header.removeAllViews();
        header.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void finishRefreshing() {
        refreshing = false;
        // The header is hidden at once; TwinklingRefreshLayout animates it back up.
        show(DOWN, 0);
    }

    public void finishLoadmore() {
        loading = false;
        // The footer is likewise hidden at once, with no animation as in the library.
        show(UP, 0);
    }

    private void show(int which, float distance) {
        View v = which == DOWN ? header : footer;
        v.setVisibility(distance > 0 ? VISIBLE : INVISIBLE);
        v.setTranslationY(which == DOWN ? distance - headHeight : headHeight - distance);
        if (target != null && (which == UP || !floatRefresh)) target.setTranslationY(which == DOWN ? distance : -distance);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (target == null || refreshing || loading) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (enableRefresh && dy > slop && !target.canScrollVertically(-1)) mode = DOWN;
                else if (enableLoadmore && dy < -slop && !target.canScrollVertically(1)) mode = UP;
                if (mode != NONE) downY = ev.getY();
                return mode != NONE;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (target == null || refreshing || loading) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                mode = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (mode == NONE) {
                    if (enableRefresh && dy > slop && !target.canScrollVertically(-1)) mode = DOWN;
                    else if (enableLoadmore && dy < -slop && !target.canScrollVertically(1)) mode = UP;
                    if (mode != NONE) downY = ev.getY();
                    return true;
                }
                // The pull distance is half the finger's travel, capped at twice the header
                // height. For example, with a 60 dp header, a 300 dp drag shows 120 dp. The
                // library uses its own damping and limits instead.
                pulled = Math.max(0, Math.min(2 * headHeight, (mode == DOWN ? dy : -dy) / 2));
                show(mode, pulled);
                if (mode == DOWN && listener != null) listener.onPullingDown(this, pulled / headHeight);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int m = mode;
                mode = NONE;
                if (m == NONE) return true;
                boolean reached = pulled >= headHeight && ev.getActionMasked() == MotionEvent.ACTION_UP;
                float fraction = pulled / headHeight;
                pulled = 0;
                if (m == DOWN) {
                    // This fires once, with the fraction at the moment of release. The library
                    // keeps calling it while the header animates back.
                    if (listener != null) listener.onPullDownReleasing(this, Math.min(1f, fraction));
                    if (reached) {
                        refreshing = true;
                        show(DOWN, headHeight);
                        if (listener != null) listener.onRefresh(this);
                    } else show(DOWN, 0);
                } else if (reached) {
                    loading = true;
                    show(UP, headHeight);
                    if (listener != null) listener.onLoadMore(this);
                } else show(UP, 0);
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
