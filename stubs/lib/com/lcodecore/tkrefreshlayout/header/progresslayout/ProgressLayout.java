// Stand-in for TwinklingRefreshLayout's ProgressLayout header: a spinner tinted with the given colours.
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class ProgressLayout extends FrameLayout {
    private final ProgressBar bar;

    public ProgressLayout(Context context) {
        super(context);
        bar = new ProgressBar(context);
        bar.setIndeterminate(true);
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        addView(bar, new LayoutParams(size, size, Gravity.CENTER));
    }

    // The spinner takes the first colour of the scheme.
    public void setColorSchemeResources(int... colorResIds) {
        if (colorResIds.length > 0 && Build.VERSION.SDK_INT >= 21) {
            bar.setIndeterminateTintList(ColorStateList.valueOf(getResources().getColor(colorResIds[0])));
        }
    }
}
