package com.gz.yhjy.common.datepickerview.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel the listeners beside it report on. Nothing in the app builds one yet, so it holds no
 * more than the view itself.
 */
public class WheelView extends View {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
