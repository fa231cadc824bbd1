// Stand-in for FlycoDialog's OnBtnRightClickL: the dialog's right button was tapped.
package com.flyco.dialog.listener;

public interface OnBtnRightClickL {
    void onBtnRightClick();
}
