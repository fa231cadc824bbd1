/*
 * Single-method click callback that receives the View that was clicked.
 */
package com.gz.yhjy.common.inte;

import android.view.View;

/**
 * 防止多次点击监听的接口
 */
public interface onNoDoubleClickListener {
    void onNoDoubleClick(View v);
}
