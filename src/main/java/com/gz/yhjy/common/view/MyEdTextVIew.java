/*
 * EditText that reports taps on its left or right compound drawable to separate listeners.
 * onTouchEvent looks only at ACTION_UP, checks the right drawable before the left, and consumes
 * the event when a listener fires; any other touch, or a release outside a drawable that has a
 * listener, goes to the normal EditText handling.
 */
package com.gz.yhjy.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/*
* 点击EdittextDrawableRight的事件
* */

public class MyEdTextVIew extends EditText {
    public MyEdTextVIew(Context context) {
        super(context);
    }

    public MyEdTextVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEdTextVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }




    /**
     * Indices into getCompoundDrawables, which Android returns in left, top, right, bottom order.
     */
    final int DRAWABLE_LEFT = 0;
    final int DRAWABLE_TOP = 1;
    final int DRAWABLE_RIGHT = 2;
    final int DRAWABLE_BOTTOM = 3;

    private DrawableRightListener mRightListener;
    private DrawableLeftListener mLeftListener;

    public void setDrawableLeftListener(DrawableLeftListener listener)
    {
        this.mLeftListener = listener;
    }

    public void setDrawableRightListener(DrawableRightListener listener)
    {
        this.mRightListener = listener;
    }

    public interface DrawableLeftListener
    {
        public void onDrawableLeftClick(View view);
    }

    public interface DrawableRightListener
    {
        public void onDrawableRightClick(View view);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction())
        {

            case MotionEvent.ACTION_UP:
                // A null listener skips the test, so a right drawable without a listener behaves
                // like ordinary text area.
                if (mRightListener != null)
                {
                    Drawable drawableRight = getCompoundDrawables()[DRAWABLE_RIGHT];
                    // getX and getWidth are both measured from this view's left edge.
                    // Example: a 48px drawable on a 1080px wide field matches any x of 1032 or more.
                    if (drawableRight != null && event.getX() >= (getWidth() - drawableRight.getBounds().width()))
                    {
                        mRightListener.onDrawableRightClick(this);
                        // Returning true skips super.onTouchEvent for this release, so EditText
                        // does not treat it as a normal tap.
                        return true;
                    }
                }
                if (mLeftListener != null)
                {
                    Drawable drawableLeft = getCompoundDrawables()[DRAWABLE_LEFT];
                    // The left edge is tested the same way: a 48px drawable matches any x of 48 or
                    // less.
                    if (drawableLeft != null && event.getX() <= drawableLeft.getBounds().width())
                    {
                        mLeftListener.onDrawableLeftClick(this);
                        return true;
                    }
                }
                // Releases outside both drawables fall through to the default EditText handling
                // below.
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }


}
