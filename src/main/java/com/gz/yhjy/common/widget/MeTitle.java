package com.gz.yhjy.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gz.yhjy.R;

/**
 * 标题栏。From the layout it reads android:title (the centre title), android:text (the right
 * text, shown when set) and android:src (the right image, shown when set); the background is
 * the app colour unless android:background is given. The left image finishes the host Activity
 * until setlImgClick replaces that.
 */
public class MeTitle extends FrameLayout {
    // obtainStyledAttributes needs the ids in ascending order: src, text, title.
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text, android.R.attr.title};
    ImageView mTitleLeftImg;
    TextView mTitleLeftTxt;
    public TextView mTitleRightTxt;
    ImageView mTitleRightImg;
    ImageView mImageView2;
    RelativeLayout mToolBar;
    TextView ctitle;

    public MeTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_me_title, this, true);
        ButterKnife.bind(this);
        if (getBackground() == null) setBackgroundColor(0xFFE53935);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        ctitle.setText(a.getText(2));
        CharSequence right = a.getText(1);
        if (!TextUtils.isEmpty(right)) {
            mTitleRightTxt.setText(right);
            mTitleRightTxt.setVisibility(VISIBLE);
        }
        Drawable img = a.getDrawable(0);
        if (img != null) {
            mTitleRightImg.setImageDrawable(img);
            mTitleRightImg.setVisibility(VISIBLE);
        }
        a.recycle();
        mTitleLeftImg.setOnClickListener(v -> {
            Activity activity = activity(getContext());
            if (activity != null) activity.finish();
        });
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setcTxt(String txt) {
        ctitle.setText(txt);
    }

    public void setlImgClick(View.OnClickListener listener) {
        mTitleLeftImg.setOnClickListener(listener);
    }

    public void setrImgClick(View.OnClickListener listener) {
        mTitleRightImg.setOnClickListener(listener);
    }

    public void setrTxtClick(View.OnClickListener listener) {
        mTitleRightTxt.setOnClickListener(listener);
    }
}
