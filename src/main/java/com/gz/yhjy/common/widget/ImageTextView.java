/*
 * A TextView with nothing added; its icon and text come only from the layout attributes
 * AppCompatTextView already reads.
 */
package com.gz.yhjy.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 图标加文字：图标取布局里的 android:drawableTop（或其他 drawable*），文字取 android:text
 */
public class ImageTextView extends AppCompatTextView {

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
