/*
 * Lets the user clear their saved gesture password after confirming a one-time code sent by SMS to
 * their phone. On open it loads the account's phone number into the phone field. Tapping send
 * creates a random four-digit code in getCodeParams, posts it with the phone number, and on
 * success copies it into sendcode and starts a 60-second countdown on the button. Submitting
 * compares the typed code with sendcode. On a match it removes the stored gesture key and opens
 * SafeOptionActivity so a new gesture can be set.
 */
package com.gz.yhjy.fuc.user.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BaseActivity;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.tools.NumberUtils;
import com.gz.yhjy.common.tools.TimeCountUtil;
import com.gz.yhjy.common.util.SPUtils;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.user.entity.CodeEntity;
import com.gz.yhjy.fuc.user.entity.UserInfoEntity;
import com.jaeger.library.StatusBarUtil;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

public class ResetGestureActivity extends BaseActivity {
    @BindView(R.id.metitle)
    MeTitle mMetitle;
    @BindView(R.id.activity_reset_gesture)
    LinearLayout mActivityResetGesture;
    /**
     * The code confirmed as sent by the server. -1 means none is current, and the submit check
     * only compares input against it when it is not -1.
     */
    int sendcode = -1;
    /**
     * The latest code produced by getCodeParams. It is copied into sendcode only when the send
     * request returns code 200.
     */
    int generate_code = -1;
    TimeCountUtil countUtil;
    @BindView(R.id.send_code_btn)
    TextView mSendCodeBtn;
    @BindView(R.id.send_bt)
    Button mSendBt;
    @BindView(R.id.acc_et)
    EditText accEt;
    @BindView(R.id.code_et)
    EditText codeEt;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucent(this, 50);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_gesture);
        ButterKnife.bind(this);
        initUserData();
        // The left title image just closes the screen.
        mMetitle.setlImgClick((v) -> {
            finish();
        });
    }

    /**
     * 初始化用户基本信息
     */
    private void initUserData() {
        Map<String, String> maps = new HashMap<>();
        maps.put("act", "member_info");
        maps.put("op", "display");
        showProgressDialog("\u62fc\u547d\u52a0\u8f7d\u4e2d...");
        postData("https://api.example/api.php", maps).execute(new JsonCallback<Result<UserInfoEntity.DataBean>>() {
            @Override
            public void onSuccess(Result<UserInfoEntity.DataBean> dataBeanResult, Call call, okhttp3.Response response) {
                dismissProgressDialog();

                // On code 200 the returned mobile is written into accEt, so the user starts with
                // the account's phone number filled in. Any other code only shows the server
                // message.
                if (dataBeanResult.code == 200) {
                    accEt.setText(dataBeanResult.data.mobile);
                } else {
                    toast(dataBeanResult.message);
                }
            }

            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                toast(e.getMessage());
            }
        });

    }

    @OnClick({R.id.send_code_btn, R.id.send_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_code_btn:
                // A code is requested only when NumberUtils accepts the phone text. Otherwise the
                // user only sees a toast.
                if (!NumberUtils.isMobileNum(accEt.getText().toString())) {
                    toast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
                } else {
                    setCode();
                }
                break;
            case R.id.send_bt:
                if (TextUtils.isEmpty(codeEt.getText().toString())) {
                    toast("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801\uff01");
                    return;
                }
                // The match is a string comparison: sendcode 4321 becomes "4321", so input such as
                // "04321" or " 4321" fails. The -1 guard stops a typed "-1" from matching before
                // any code was sent.
                if (sendcode != -1 && TextUtils.equals(codeEt.getText().toString(), sendcode + "")) {
                    // Removes the value stored under getOpenId()+"gesture_pwd", the same key
                    // SafeOptionActivity writes a new gesture under, before opening that screen
                    // and closing this one.
                    SPUtils.remove(ResetGestureActivity.this, getOpenId() + "gesture_pwd");
                    openActivity(SafeOptionActivity.class);
                    finish();
                } else {
                    toast("\u9a8c\u8bc1\u7801\u4e0d\u6b63\u786e");
                }
                break;
        }
    }

    private void setCode() {
        showProgressDialog("\u83b7\u53d6\u4e2d,\u8bf7\u7a0d\u5019...");
        // getCodeParams runs before the request is sent, so generate_code already holds this
        // request's code when the callback reads it.
        postData("https://api.example/api.php", getCodeParams()).execute(new JsonCallback<Result<CodeEntity>>() {
            @Override
            public void onSuccess(Result<CodeEntity> codeEntityResult, Call call, okhttp3.Response response) {
                dismissProgressDialog();
                if (codeEntityResult.code == 200) {
                    // The code is promoted only on success, and sendcode takes whatever
                    // generate_code holds when the response arrives.
                    sendcode = generate_code;
                    //开始倒计时
                    countUtil = new TimeCountUtil(ResetGestureActivity.this, 60000, 1000, mSendCodeBtn);
                    countUtil.start();
                } else {
                    mSendCodeBtn.setText("\u91cd\u65b0\u83b7\u53d6");
                    // A failed send resets sendcode, so a code from an earlier successful send no
                    // longer passes submit.
                    sendcode = -1;
                }
            }

            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                toast(e.getMessage());
                mSendCodeBtn.setText("\u91cd\u65b0\u83b7\u53d6");
                // A network or parse error is handled like a non-200 reply: the button text is
                // reset and sendcode is cleared.
                sendcode = -1;
            }
        });


    }

    public int generateCode() {
        // nextInt(9000) yields 0 to 8999, so the result is 1000 to 9999 and always has four
        // digits. For example, 3321 + 1000 = 4321.
        return new SecureRandom().nextInt(9000) + 1000;//生成随机数
    }

    /**
     * Each call overwrites generate_code as a side effect. The TreeMap iterates its keys in sorted
     * order: act, code, mobile.
     */
    private Map<String, String> getCodeParams() {
        generate_code = generateCode();
        Map<String, String> maps = new TreeMap<>();
        maps.put("act", "sendcode");
        maps.put("mobile", accEt.getText().toString());
        maps.put("code", generate_code + "");
        return maps;
    }
}
