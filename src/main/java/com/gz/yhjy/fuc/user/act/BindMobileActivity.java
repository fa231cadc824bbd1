/*
 * Lets a user who signed in through WeChat or QQ bind a phone number and then log in with it.
 * initView reads the login mode and the matching third-party id from the launching intent. The
 * send-code button validates the number, creates a four-digit code, and posts it with the number.
 * On a 200 reply, setCode remembers the code and the number and starts the button timer. The
 * confirm button then requires the typed code and the current number to match those remembered
 * values before LoginMoeth posts the login. On success, LoginMoeth saves the session, broadcasts a
 * login event, and moves to the main screen.
 */
package com.gz.yhjy.fuc.user.act;

import android.content.Intent;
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
import com.gz.yhjy.common.util.MyEvtnTools;
import com.gz.yhjy.common.util.MeventKey;
import com.gz.yhjy.common.util.SPUtils;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.main.act.MainActivity;
import com.gz.yhjy.fuc.user.entity.CodeEntity;
import com.gz.yhjy.fuc.user.entity.LoginEntity;
import com.jaeger.library.StatusBarUtil;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class BindMobileActivity extends BaseActivity {

    @BindView(R.id.metitle)
    MeTitle mMetitle;
    Intent mIntent;
    @BindView(R.id.acc_et)
    EditText accEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.send_code_btn)
    TextView mSendCodeBtn;
    @BindView(R.id.send_bt)
    Button mSendBt;
    @BindView(R.id.activity_bind_mobile)
    LinearLayout mActivityBindMobile;
    /**
     * Code the confirm button accepts; -1 means no send has succeeded yet, and every failed send
     * resets it to -1, so no typed value can pass the check until a send succeeds.
     */
    int sendcode = -1;
    TimeCountUtil countUtil;
    //微信登录
    private String unionid;
    //QQ登陆
    private String qq_openid;

    int login_mode = 0;//微信登陆为2，qq登陆为3
    String sendSucPhone = "";//验证码发送成功后的phon好吗，为了不可以再倒计时期间更换号码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mobile);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mMetitle.setlImgClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIntent = getIntent();
        // Any mode other than 2 or 3, including the default 0, leaves both ids null, and
        // getLoginParams then adds neither of them.
        login_mode = mIntent.getIntExtra("login_mode", 0);
        if (login_mode == 2) {
            unionid = mIntent.getStringExtra("unionid");
        } else if (login_mode == 3) {
            qq_openid = mIntent.getStringExtra("openid");
        }
    }

    /**
     * 获取登录数据
     */
    private Map<String, String> getLoginParams() {
        // Mobile and code are read from the fields when the request is built; onViewClicked has
        // already checked that they equal sendSucPhone and sendcode.
        Map<String, String> map = new HashMap<>();
        map.put("act", "login");
        map.put("mobile", accEt.getText().toString());
        map.put("code", codeEt.getText().toString());
        if (login_mode == 2) {
            map.put("unionid", unionid);
        } else if (login_mode == 3) {
            map.put("qq_openid", qq_openid);
        }
        return map;
    }

    @OnClick({R.id.send_code_btn, R.id.send_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_code_btn://发送验证码
                if (!NumberUtils.isMobileNum(accEt.getText().toString())) {
                    toast("请输入正确的手机号");
                } else {
                    setCode();
                }
                break;
            case R.id.send_bt://验证登录
                if (!NumberUtils.isMobileNum(accEt.getText().toString())) {
                    toast("请输入正确的手机号");
                    break;
                }
                if (TextUtils.isEmpty(codeEt.getText().toString())) {
                    toast("请输入验证码！");
                    break;
                }
                // The comparison is on text, so sendcode 1234 becomes "1234", and input such as
                // "01234" or "1234 " is rejected.
                if (sendcode == -1 || !TextUtils.equals(codeEt.getText().toString(), sendcode + "")) {//本地验证
                    toast("验证码不正确");
                    break;
                }
                // Even with a correct code, editing the number after sending fails here until a
                // new code is sent to the new number.
                if (!accEt.getText().toString().equals(sendSucPhone)) { //倒计时过程中防止手机号被修改,同意发送一条验证码
                    toast("验证码不正确");
                    break;
                }
                LoginMoeth();
                break;
        }
    }

    /**
     * 登陆方法
     */
    private void LoginMoeth() {
        showProgressDialog("请稍候....");
        postData("https://api.example/api.php", getLoginParams())
                .execute(new JsonCallback<Result<LoginEntity>>() {
                    @Override
                    public void onSuccess(Result<LoginEntity> loginEntityResult, Call call, Response response) {
                        dismissProgressDialog();
                        // Only code 200 counts as success; any other code shows the server's
                        // message and keeps this screen open.
                        if (loginEntityResult.code == 200) {
                            // For modes other than 2 or 3 no login_mode is stored, but token and
                            // openid below are still saved.
                            switch (login_mode) {
                                case 2: //微信登陆
                                    SPUtils.put(BindMobileActivity.this, "login_mode", "2");
                                    break;
                                case 3: //QQ登陆
                                    SPUtils.put(BindMobileActivity.this, "login_mode", "3");
                                    break;
                            }
                            SPUtils.put(BindMobileActivity.this, "token", loginEntityResult.data.token);
                            SPUtils.put(BindMobileActivity.this, "openid", loginEntityResult.data.id);
                            // Set before finish so the screen that launched this one receives
                            // result code 200.
                            setResult(200);
                            EventBus.getDefault().post(new MyEvtnTools(MeventKey.LOGINSUCCESS));
                            // The static login screen reference is finished as well, if set, so
                            // both screens close behind MainActivity.
                            if (LoginActivity.instance != null) {
                                LoginActivity.instance.finish();
                            }
                            openActivity(MainActivity.class);
                            finish();
                            toast("登录成功！");
                        } else {
                            toast(loginEntityResult.message);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissProgressDialog();
                        toast(e.getMessage());
                    }
                });
    }

    /**
     * 获取验证码
     */
    private void setCode() {
        showProgressDialog("获取中,请稍候...");
        Map<String, String> params = getCodeParams();
        postData("https://api.example/api.php", params)
                .execute(new JsonCallback<Result<CodeEntity>>() {
                    @Override
                    public void onSuccess(Result<CodeEntity> codeEntityResult, Call call, Response response) {
                        dismissProgressDialog();
                        if (codeEntityResult.code == 200) {
                            // generate_code was set by getCodeParams when the request was built;
                            // copying it only here means a code counts as sent only after the
                            // server replies 200.
                            sendcode = generate_code;
                            // The number is taken from the request map rather than the field, so
                            // it is the number the code went to, even if the field was edited
                            // while waiting.
                            sendSucPhone = params.get("mobile");//记录验证码发往的手机号，防止倒计时的时候修改手机号
                            // Timer of 60000 ms with 1000 ms steps, bound to the send button; a
                            // new timer is created for every successful send.
                            countUtil = new TimeCountUtil(BindMobileActivity.this, 60000, 1000, mSendCodeBtn);
                            countUtil.start();
                        } else {
                            mSendCodeBtn.setText("重新获取");
                            sendcode = -1;
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissProgressDialog();
                        toast(e.getMessage());
                        mSendCodeBtn.setText("重新获取");
                        sendcode = -1;
                    }
                });
    }

    /**
     * Holds the latest generated code even when that send fails; only sendcode is used by the
     * confirm check.
     */
    int generate_code = -1;

    /**
     * 得到随机验证码
     */
    public int generateCode() {
        // nextInt(9000) yields 0 to 8999, and adding 1000 gives 1000 to 9999, so the code is four
        // digits: 0 becomes 1000 and 8999 becomes 9999.
        return new SecureRandom().nextInt(9000) + 1000;
    }

    /**
     * 获取验证码填写数据
     */
    private Map<String, String> getCodeParams() {
        // Each request makes a fresh code, so a later successful send replaces the earlier code in
        // sendcode.
        generate_code = generateCode();
        // TreeMap keeps the keys in sorted order: act, code, mobile.
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("act", "sendcode");
        sortedMap.put("mobile", accEt.getText().toString());
        sortedMap.put("code", generate_code + "");
        return sortedMap;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucent(this, 50);
    }
}
