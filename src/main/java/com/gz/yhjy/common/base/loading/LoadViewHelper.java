/*
 * Lets a screen swap its content view for a loading, empty or error layout and back again. Each
 * show call inflates a fresh layout and hands it to the IVaryViewHelper, which places it in the
 * content view's slot. restore puts the content view back.
 */
package com.gz.yhjy.common.base.loading;

import android.view.View;
import android.widget.TextView;

import com.gz.yhjy.R;

/**
 * The loading, empty and error states shown over a content view through an IVaryViewHelper.
 */
public class LoadViewHelper {
    private final IVaryViewHelper helper;

    public LoadViewHelper(View contentView) {
        helper = new VaryViewHelper(contentView);
    }

    public void showLoading() {
        helper.showLayout(helper.inflate(R.layout.view_loading));
    }

    public void showEmpty(String message) {
        View layout = helper.inflate(R.layout.view_empty);
        ((TextView) layout.findViewById(R.id.view_empty_text)).setText(message);
        helper.showLayout(layout);
    }

    public void showError(View.OnClickListener retry) {
        View layout = helper.inflate(R.layout.view_error);
        // A tap anywhere on the error layout, or on its retry button, runs retry.
        layout.setOnClickListener(retry);
        layout.findViewById(R.id.view_error_retry).setOnClickListener(retry);
        helper.showLayout(layout);
    }

    public void restore() {
        helper.restoreView();
    }
}
