// Stand-in for XRecyclerView: a RecyclerView with a pull-to-refresh header row at position 0 and load-more at the end.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * No footer row and no loadMoreComplete are offered here; the library's XRecyclerView shows a
 * loading footer while more items load and hides it when loadMoreComplete is called.
 */
public class XRecyclerView extends RecyclerView {
    private static final int HEADER_TYPE = Integer.MIN_VALUE;
    private final FrameLayout header;
    private final int headHeight;
    private LoadingListener listener;
    private boolean loadingMoreEnabled = true, refreshing;
    private float lastY = -1;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headHeight = (int) (60 * getResources().getDisplayMetrics().density);
        header = new FrameLayout(context);
        header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        header.addView(new ProgressBar(context), new FrameLayout.LayoutParams(headHeight / 2, headHeight / 2, Gravity.CENTER));
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void refreshComplete() {
        refreshing = false;
        setHeaderHeight(0);
    }

    private void setHeaderHeight(int h) {
        header.getLayoutParams().height = h;
        header.requestLayout();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new Wrapper(adapter));
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) lastY = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - lastY;
                lastY = e.getY();
                int h = header.getLayoutParams().height;
                if (!refreshing && listener != null && (dy > 0 && atTop() || h > 0)) {
                    setHeaderHeight((int) Math.max(0, Math.min(2 * headHeight, h + dy / 2)));
                    if (header.getLayoutParams().height > 0) return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (!refreshing && header.getLayoutParams().height > 0) {
                    if (header.getLayoutParams().height >= headHeight && e.getActionMasked() == MotionEvent.ACTION_UP) {
                        refreshing = true;
                        setHeaderHeight(headHeight);
                        listener.onRefresh();
                    } else setHeaderHeight(0);
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private boolean atTop() {
        return header.getParent() == this && header.getTop() >= getPaddingTop();
    }

    // Once a scroll comes to rest on the last row, the listener is asked for more.
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && loadingMoreEnabled && !refreshing && listener != null
                && getLayoutManager() instanceof LinearLayoutManager && getAdapter() != null
                && getAdapter().getItemCount() > 1
                && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() == getAdapter().getItemCount() - 1
                && !atTop()) {
            // This can fire again on every idle scroll that ends on the last row, while the
            // library does not call onLoadMore again until loadMoreComplete is called.
            listener.onLoadMore();
        }
    }

    private class Wrapper extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> inner;

        @SuppressWarnings("unchecked")
        Wrapper(Adapter<?> inner) {
            this.inner = (Adapter<ViewHolder>) inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? HEADER_TYPE : inner.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == HEADER_TYPE) {
                if (header.getParent() != null) ((ViewGroup) header.getParent()).removeView(header);
                return new ViewHolder(header) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        // Rows after the header are bound by the inner adapter with their own index.
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position > 0) inner.onBindViewHolder(holder, position - 1);
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 1;
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
