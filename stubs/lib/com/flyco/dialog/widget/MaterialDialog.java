// Stand-in for FlycoDialog's MaterialDialog: a dialog with a title, a message and two buttons, animated in and out.
package com.flyco.dialog.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.listener.OnBtnLeftClickL;
import com.flyco.dialog.listener.OnBtnRightClickL;

public class MaterialDialog extends Dialog {
    private final LinearLayout root;
    private final TextView titleView, contentView, leftBtn, rightBtn;
    private BaseAnimatorSet showAnim, dismissAnim;
    private OnBtnLeftClickL leftL;
    private OnBtnRightClickL rightL;
    private boolean dismissing;

    public MaterialDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad / 2);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        root.addView(titleView);
        contentView = new TextView(context);
        contentView.setPadding(0, pad, 0, pad);
        root.addView(contentView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        leftBtn = button(context, buttons, android.R.string.cancel, pad);
        rightBtn = button(context, buttons, android.R.string.ok, pad);
        leftBtn.setOnClickListener(v -> {
            if (leftL != null) leftL.onBtnLeftClick();
            else dismiss();
        });
        rightBtn.setOnClickListener(v -> {
            if (rightL != null) rightL.onBtnRightClick();
            else dismiss();
        });
        root.addView(buttons);
        setContentView(root);
    }

    private static TextView button(Context context, LinearLayout parent, int text, int pad) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setTextColor(0xFF33B5E5);
        b.setPadding(pad, pad / 2, pad, pad / 2);
        parent.addView(b);
        return b;
    }

    public MaterialDialog isTitleShow(boolean show) {
        titleView.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public MaterialDialog title(String title) {
        titleView.setText(title);
        return this;
    }

    public MaterialDialog content(String content) {
        contentView.setText(content);
        return this;
    }

    /**
     * Exactly two texts are taken here; the library's btnText takes a variable number of texts,
     * for up to three buttons.
     */
    public MaterialDialog btnText(String left, String right) {
        leftBtn.setText(left);
        rightBtn.setText(right);
        return this;
    }

    public MaterialDialog showAnim(BaseAnimatorSet anim) {
        showAnim = anim;
        return this;
    }

    public MaterialDialog dismissAnim(BaseAnimatorSet anim) {
        dismissAnim = anim;
        return this;
    }

    public void setOnBtnLeftClickL(OnBtnLeftClickL l) {
        leftL = l;
    }

    public void setOnBtnRightClickL(OnBtnRightClickL l) {
        rightL = l;
    }

    @Override
    public void show() {
        super.show();
        if (showAnim != null) showAnim.playOn(root, null);
    }

    // With an exit animation the dialog closes when the animation ends.
    @Override
    public void dismiss() {
        if (dismissAnim == null || !isShowing()) {
            super.dismiss();
            return;
        }
        if (dismissing) return;
        dismissing = true;
        dismissAnim.playOn(root, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismissing = false;
                MaterialDialog.super.dismiss();
            }
        });
    }
}
