/*
 * Resets a forgotten account password after confirming a one-time SMS code. Tapping send builds a
 * random four-digit code and posts it with the phone number. On success the code becomes sendcode
 * and the phone number that was sent becomes sendSucPhone, and a 60-second countdown starts on the
 * button. Submitting checks the phone format, then that the code is present and equals sendcode,
 * then that the phone still equals sendSucPhone, then that the password has at least six
 * characters. Only after all these checks does ResetPassword post the change to the server.
 */
package com.gz.yhjy.fuc.user.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.user.entity.CodeEntity;
import com.jaeger.library.StatusBarUtil;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

public class ResetPasswordAct extends BaseActivity {
    @BindView(R.id.metitle)
    MeTitle metitle;

    @BindView(R.id.acc_et)
    EditText accEt;
    @BindView(R.id.send_code_btn)
    TextView sendCodeBtn;
    @BindView(R.id.pwd_et)
    EditText pwdEt;
    @BindView(R.id.send_bt)
    Button sendBt;
    @BindView(R.id.code_et)
    EditText codeEt;
    TimeCountUtil countUtil;


    //发送成功的验证码
    int sendcode = -1;
    //生成的随机数
    int generate_code = -1;
    //发送验证码成功的手机号
    String sendSucPhone = "";

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucent(this, 50);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_resetpassword);
        ButterKnife.bind(this);
        // The left title image just closes the screen.
        metitle.setlImgClick((v) -> {
            finish();
        });

    }

    @OnClick({R.id.send_code_btn, R.id.send_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_code_btn:
                // A code is requested only when NumberUtils accepts the phone text.
                if (!NumberUtils.isMobileNum(accEt.getText().toString())) {
                    toast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
                } else {
                    setCode();
                }
                break;
            case R.id.send_bt:
                // The phone is checked again on submit because it may have been edited after the
                // code was sent.
                if (!NumberUtils.isMobileNum(accEt.getText().toString())) {
                    toast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
                    return;
                } else if (TextUtils.isEmpty(codeEt.getText().toString())) {
                    toast("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801\uff01");
                    return;
                }
                // The comparison is string-based, and the -1 guard blocks matching before any
                // successful send.
                if (sendcode != -1 && TextUtils.equals(codeEt.getText().toString(), sendcode + "")) {
                    // Rejects a phone number edited after the send and reuses the wrong-code
                    // toast. For example, if the code was sent to one number and the field now
                    // holds another, this branch fails.
                    if (!accEt.getText().toString().equals(sendSucPhone)) {
                        toast("\u9a8c\u8bc1\u7801\u4e0d\u6b63\u786e");
                    } else if (TextUtils.isEmpty(pwdEt.getText().toString())) {
                        toast("\u8bf7\u8bbe\u7f6e\u5bc6\u7801");
                    } else if (pwdEt.getText().toString().length() < 6) {
                        toast("\u5bc6\u7801\u957f\u5ea6\u4e0d\u80fd\u5c0f\u4e8e6");
                    } else {
                        ResetPassword();
                    }
                } else {
                    toast("\u9a8c\u8bc1\u7801\u4e0d\u6b63\u786e");
                }
                break;
        }
    }

    private void setCode() {
        showProgressDialog("\u83b7\u53d6\u4e2d,\u8bf7\u7a0d\u5019...");
        // The params are kept in a local variable so the success callback reads the mobile that
        // was actually sent, not what accEt holds when the response arrives.
        Map<String, String> params = getCodeParams();
        postData("https://api.example/api.php", params).execute(new JsonCallback<Result<CodeEntity>>() {
            @Override
            public void onSuccess(Result<CodeEntity> codeEntityResult, Call call, okhttp3.Response response) {
                dismissProgressDialog();
                if (codeEntityResult.code == 200) {
                    // sendcode is set only on success, from the generate_code value that
                    // getCodeParams stored before the request.
                    sendcode = generate_code;
                    sendSucPhone = params.get("mobile");
                    //开始倒计时
                    countUtil = new TimeCountUtil(ResetPasswordAct.this, 60000, 1000, sendCodeBtn);
                    countUtil.start();
                } else {
                    sendCodeBtn.setText("\u91cd\u65b0\u83b7\u53d6");
                    // sendSucPhone is not cleared here, but sendcode of -1 already stops submit at
                    // the code check.
                    sendcode = -1;
                }
            }

            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                toast(e.getMessage());
                sendCodeBtn.setText("\u91cd\u65b0\u83b7\u53d6");
                // An error is handled like a non-200 reply: the button text is reset and any
                // current code is cleared.
                sendcode = -1;
            }
        });


    }

    private void ResetPassword() {
        showProgressDialog("\u8bf7\u7a0d\u5019....");
        // Sends the typed password, phone and code to member_pwd_forget, and the server's reply
        // decides the outcome.
        Map<String, String> maps = new HashMap<>();
        maps.put("act", "member_pwd_forget");
        maps.put("pwd", pwdEt.getText().toString());
        maps.put("mobile", accEt.getText().toString());
        maps.put("code", codeEt.getText().toString());
        postData("https://api.example/api.php", maps).execute(new JsonCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> stringResult, Call call, okhttp3.Response response) {
                dismissProgressDialog();
                // On 200 the server message is shown and the screen closes. Otherwise the message
                // is shown and the screen stays open so the user can try again.
                if (stringResult.code == 200) {
                    toast(stringResult.message);
                    finish();
                } else toast(stringResult.message);
            }

            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                toast(e.getMessage());
            }
        });
    }

    public int generateCode() {
        // nextInt(9000) + 1000 gives 1000 to 9999. For example, 0 gives 1000 and 8999 gives 9999.
        return new SecureRandom().nextInt(9000) + 1000;//生成随机数
    }

    /**
     * Overwrites generate_code on every call. The TreeMap keys iterate in order act, code, mobile.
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
