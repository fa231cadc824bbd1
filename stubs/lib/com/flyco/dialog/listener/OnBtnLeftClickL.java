// Stand-in for FlycoDialog's OnBtnLeftClickL: the dialog's left button was tapped.
package com.flyco.dialog.listener;

public interface OnBtnLeftClickL {
    void onBtnLeftClick();
}
