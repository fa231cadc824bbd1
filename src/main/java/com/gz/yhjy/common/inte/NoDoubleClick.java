/*
 * A click listener that passes a click on to onNoDoubleClick only when more than a second has
 * passed since the last click it passed on.
 */
package com.gz.yhjy.common.inte;

import android.view.View;

/**
 * 防止重复点击：一秒内的再次点击被丢弃
 */
public abstract class NoDoubleClick implements View.OnClickListener, onNoDoubleClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // The check is strictly greater: with clicks at 0, 600 and 1100 ms, the second is dropped
        // and the third passes, since only clicks that pass reset the clock.
        if (now - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }
}
