/*
 * Thin wrappers that pass straight to the jaeger library's StatusBarUtil of the same name, which
 * is why the calls use its fully qualified name; one form serves Activities, the other Fragments.
 */
package com.gz.yhjy.common.tools;

import android.app.Activity;
import android.view.View;

/**
 * 状态栏透明，内容（图片）画到状态栏下面；needOffsetView 下移一个状态栏高度
 */
public class StatusBarUtil {

    public static void setTranslucentForImageView(Activity activity, int alpha, View needOffsetView) {
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(activity, alpha, needOffsetView);
    }

    public static void setTranslucentForImageViewInFragment(Activity activity, int alpha, View needOffsetView) {
        com.jaeger.library.StatusBarUtil.setTranslucentForImageViewInFragment(activity, alpha, needOffsetView);
    }
}
