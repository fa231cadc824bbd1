/*
 * Swaps views in a parent by position. The first showLayout call records where the original view
 * sits. Every later swap removes whatever is at that index and inserts the new view with the
 * original layout params. currentView tracks what is shown, so restoreView simply swaps the
 * original back in.
 */
package com.gz.yhjy.common.base.loading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts another view in the place (parent, index, layout params) of the given one.
 */
public class VaryViewHelper implements IVaryViewHelper {
    private final View view;
    private ViewGroup parentView;
    private int viewIndex;
    private ViewGroup.LayoutParams params;
    private View currentView;

    public VaryViewHelper(View view) {
        this.view = view;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

    @Override
    public void showLayout(View layout) {
        // The slot is captured once from the original view, so that view must already be attached
        // to a ViewGroup at the first call.
        if (parentView == null) {
            parentView = (ViewGroup) view.getParent();
            viewIndex = parentView.indexOfChild(view);
            params = view.getLayoutParams();
            currentView = view;
        }
        // Nothing to do when the layout is already shown, for example restoreView while the
        // content view is in place.
        if (currentView == layout) return;
        // The index still holds the view shown now, so siblings before and after keep their order.
        parentView.removeViewAt(viewIndex);
        parentView.addView(layout, viewIndex, params);
        currentView = layout;
    }

    @Override
    public View getCurrentLayout() {
        return currentView == null ? view : currentView;
    }

    @Override
    public void restoreView() {
        showLayout(view);
    }

    @Override
    public View inflate(int layoutId) {
        // Inflated without a parent, so the layout's own root layout attributes are dropped and
        // the content view's params are used instead when it is shown.
        return LayoutInflater.from(getContext()).inflate(layoutId, null, false);
    }
}
