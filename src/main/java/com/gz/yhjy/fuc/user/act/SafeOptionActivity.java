/*
 * Shows a pattern lock that either sets a new gesture password or verifies the existing one,
 * depending on whether getGesture_Pwd() is empty. In setup mode the first valid pattern is held in
 * first, and a matching second pattern is saved under getOpenId()+"gesture_pwd" before the screen
 * closes. In verify mode a correct pattern posts a MyEvtnTools event on EventBus and closes the
 * screen. The event's value comes from the intent's "key" extra, and 7 is used when that is 0.
 */
package com.gz.yhjy.fuc.user.act;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BaseActivity;
import com.gz.yhjy.common.util.MyEvtnTools;
import com.gz.yhjy.common.util.SPUtils;
import com.gz.yhjy.common.widget.MaterialLockView;
import com.jaeger.library.StatusBarUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SafeOptionActivity extends BaseActivity {


    /**
     * Holds the first pattern during setup. While it is empty, the next pattern long enough to
     * accept becomes the first entry.
     */
    private String first = "";
    private String second = "";
    @BindView(R.id.pattern)
    MaterialLockView materialLockView;
    @BindView(R.id.tips)
    TextView mTips;
    /**
     * Read from the "key" intent extra. It stays 0 when there are no extras, and getInt also
     * returns 0 when the key is missing.
     */
    private int key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_options);
        ButterKnife.bind(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            key = getIntent().getExtras().getInt("key");
        }
        // The prompt depends on whether a gesture has been set yet, and getGesture_Pwd() is
        // re-checked the same way on each detected pattern.
        if (getGesture_Pwd().equals("") || getGesture_Pwd() == null)//没设置过
        {
            mTips.setText("\u8bf7\u8bbe\u7f6e\u624b\u52bf\u5bc6\u7801");
        } else {
            mTips.setText("\u8bf7\u6ed1\u52a8\u8fdb\u884c\u624b\u52bf\u5bc6\u7801\u9a8c\u8bc1");
        }
        initSetPwd();
    }

    private void initSetPwd() {

        materialLockView.setOnPatternListener(new MaterialLockView.OnPatternListener() {
            @Override
            public void onPatternStart() {
            }

            @Override
            public void onPatternCleared() {
            }

            @Override
            public void onPatternCellAdded(List<MaterialLockView.Cell> pattern, String SimplePattern) {
            }

            @Override
            public void onPatternDetected(List<MaterialLockView.Cell> pattern, String SimplePattern) {
                super.onPatternDetected(pattern, SimplePattern);
                if (getGesture_Pwd().equals("") || getGesture_Pwd() == null)//没设置过
                {
                    // Patterns whose string is shorter than four characters are rejected without
                    // changing first, so the user is still on the first entry.
                    if (SimplePattern.length() < 4) {
                        toast("\u81f3\u5c11\u8fde\u63a54\u4e2a\u70b9");
                    } else if (first.equals("")) {
                        first = SimplePattern;
                        mTips.setText("\u8bf7\u518d\u8bbe\u7f6e\u4e00\u6b21\u624b\u52bf");
                    } else {
                        //验证是否相等
                        if (!SimplePattern.equals(first)) {
                            // On a mismatch first is kept, so the user only repeats the confirming
                            // pattern.
                            materialLockView.setDisplayMode(MaterialLockView.DisplayMode.Wrong);
                            toast("\u4e24\u6b21\u8bbe\u7f6e\u7684\u624b\u52bf\u4e0d\u4e00\u81f4");
                        } else {
                            materialLockView.setDisplayMode(MaterialLockView.DisplayMode.Correct);
                            second = SimplePattern;
                            // Saved under the same key that ResetGestureActivity removes, so a
                            // reset leads back to this setup branch.
                            SPUtils.put(SafeOptionActivity.this, getOpenId() + "gesture_pwd", SimplePattern);
                            // Stealth mode is switched on after a successful save, just before the
                            // screen closes.
                            materialLockView.setInStealthMode(true);
                            mTips.setText("\u8bbe\u7f6e\u6210\u529f");
                            toast("\u8bbe\u7f6e\u6210\u529f");
                            finish();
                        }
                    }
                } else //已设置过手势密码
                {
                    if (getGesture_Pwd().equals(SimplePattern)) {
                        // A key of 0 (no extra) maps to event 7, and any other key is forwarded
                        // unchanged. For example, key 3 posts MyEvtnTools(3).
                        if (key == 0) {
                            EventBus.getDefault().post(new MyEvtnTools(7));
                        } else {
                            EventBus.getDefault().post(new MyEvtnTools(key));
                        }

                        toast("\u624b\u52bf\u9a8c\u8bc1\u6210\u529f");
                        finish();
                    } else {
                        // A wrong pattern leaves the screen open for another try. This listener
                        // has no attempt limit.
                        materialLockView.setDisplayMode(MaterialLockView.DisplayMode.Wrong);
                        toast("\u624b\u52bf\u9a8c\u8bc1\u4e0d\u6b63\u786e");
                    }
                }
            }
        });
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, null);
    }
}
