/*
 * A CountDownTimer the caller starts with start(). Each tick disables the button and writes the
 * whole seconds left; onFinish re-enables it with the text it had when the timer was built.
 */
package com.gz.yhjy.common.tools;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时：按钮不可点，显示剩余秒数，结束后恢复原文字
 */
public class TimeCountUtil extends CountDownTimer {
    private final Activity mActivity;
    private final TextView mButton;
    private final CharSequence mText;

    public TimeCountUtil(Activity activity, long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        mActivity = activity;
        mButton = button;
        // Captured once here, so the text restored at the end is the one shown before the
        // countdown.
        mText = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Stops ticking once the Activity is finishing, so the timer no longer touches its views.
        if (mActivity.isFinishing()) {
            cancel();
            return;
        }
        mButton.setEnabled(false);
        // Integer division drops the fraction: 59800 ms left shows 59s.
        mButton.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mButton.setEnabled(true);
        mButton.setText(mText);
    }
}
