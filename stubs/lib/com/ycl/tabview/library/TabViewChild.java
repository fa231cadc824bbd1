// Stand-in for ycl TabView's TabViewChild: one bottom tab's icons, label and Fragment.
package com.ycl.tabview.library;

import android.support.v4.app.Fragment;

public class TabViewChild {
    private final int selectedIcon, icon;
    private final String text;
    private final Fragment fragment;

    public TabViewChild(int selectedIcon, int icon, String text, Fragment fragment) {
        this.selectedIcon = selectedIcon;
        this.icon = icon;
        this.text = text;
        this.fragment = fragment;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
