/*
 * Callback that tells a FlowTagLayout whether the item at a position starts out selected.
 */
package com.gz.yhjy.fuc.shopmall.view.flowTagLayoutInf;

public interface OnInitSelectedPosition {
    /**
     * @param position
     * @return ture:选中FlowTagLayout中position的item
     */
    boolean isSelectedPosition(int position);
}
