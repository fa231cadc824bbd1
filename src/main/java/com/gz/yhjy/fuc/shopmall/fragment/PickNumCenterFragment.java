/*
 * Inflates fragment_picknumcenter and runs only the base initialization, binding no views and
 * loading no data.
 */
package com.gz.yhjy.fuc.shopmall.fragment;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.baseFragment.BaseFragment;

public class PickNumCenterFragment extends BaseFragment {
    public static PickNumCenterFragment newInstance() {
        return new PickNumCenterFragment();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_picknumcenter;
    }

    @Override
    protected void baseInit() {
        super.baseInit();
    }
}
