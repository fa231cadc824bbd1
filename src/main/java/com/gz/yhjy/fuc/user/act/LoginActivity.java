/*
 * Signs a user in by account and password, or through WeChat or QQ, and sends all three kinds of
 * request through logOP. The parameter builders record the mode in Login_mode and keep the
 * third-party id. The shared response handler then either opens the phone-binding screen, or
 * stores the token, user id, mode and account, posts a login event, opens the main screen and sets
 * the push alias. The login button stays disabled until both input fields are non-empty.
 */
package com.gz.yhjy.fuc.user.act;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BaseActivity;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.util.MyEvtnTools;
import com.gz.yhjy.common.util.MeventKey;
import com.gz.yhjy.common.util.SPUtils;
import com.gz.yhjy.common.widget.ImageTextView;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.common.widget.StateButton;
import com.gz.yhjy.fuc.main.act.MainActivity;
import com.gz.yhjy.fuc.user.entity.LoginEntity;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.metitle)
    MeTitle mMetitle;
    @BindView(R.id.acc_et)
    EditText mAccEt;
    @BindView(R.id.pwd_et)
    EditText mPwdEt;
    @BindView(R.id.forget_pwd)
    TextView mForgetPwd;
    @BindView(R.id.login_bt)
    StateButton mLoginBt;
    @BindView(R.id.wx_login)
    ImageTextView mWxLogin;
    @BindView(R.id.qq_login)
    ImageTextView mQQLogin;
    @BindView(R.id.new_user)
    TextView mNewUser;
    /**
     * Set in initView and cleared in onDestroy only while it still points at this instance. That
     * way, an older screen being destroyed cannot wipe a newer screen's reference.
     */
    public static LoginActivity instance = null;
    //第三方登录的unionid
    String unionid;
    String openid;
    Bundle mBundle;
    /**
     * Stays -1 until a parameter builder runs; the response handler reads it to choose the binding
     * route and the stored mode string.
     */
    int Login_mode = -1;//登陆方式 1 普通登陆  2 微信登陆  3 QQ登陆

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mLoginBt.setEnabled(false);
        instance=this;
        // Prefills the account saved by the last successful login; the field is empty if none was
        // saved.
        mAccEt.setText((String) SPUtils.get(this, "acc", ""));
        mNewUser.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Both watchers apply the same rule, each from its own field, because each sees only its
        // own field's new text. For example, account "abc" with an empty password leaves the
        // button off, and typing "1" as the password turns it on.
        RxTextView.textChanges(mAccEt).subscribe(charSequence -> {
            if (!charSequence.toString().isEmpty() && !mPwdEt.getText().toString().isEmpty()) {
                mLoginBt.setEnabled(true);
            } else {
                mLoginBt.setEnabled(false);
            }
        });
        RxTextView.textChanges(mPwdEt).subscribe(charSequence -> {
            if (!charSequence.toString().isEmpty() && !mAccEt.getText().toString().isEmpty()) {
                mLoginBt.setEnabled(true);
            } else {
                mLoginBt.setEnabled(false);
            }
        });
        rxClick(mNewUser).subscribe(aVoid -> openActivity(RegisterActivity.class));
    }

    @OnClick({R.id.forget_pwd, R.id.login_bt, R.id.wx_login, R.id.qq_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_pwd://重置密码
                openActivity(ResetPasswordAct.class);
                break;
            case R.id.login_bt://登陆
                // The dialog stays open until logOP's callback dismisses it, on success or on
                // error.
                showProgressDialog(getString_tx(R.string.log_in));
                logOP(getLoginParams());
                break;
            case R.id.wx_login://微信登陆
                wxLogin();
                break;
            case R.id.qq_login://QQ登陆
                QQLogin();
                break;
            default:
                break;
        }
    }
    /**
     * 第三方登陆，QQ登陆
     */
    private void QQLogin() {
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Only a ret value of "0" goes on to the server login; any other value is shown as
                // a login failure.
                if (map.get("ret").equals("0")){
                    showProgressDialog(getString_tx(R.string.wait_moment));
                    logOP(getQQLoginParams(map));
                }else {
                    toast(getString_tx(R.string.logon_failure));
                }
            }
            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Log.e("QQLogin Err", "QQLogin Err：" + throwable.getMessage());
                msgDialog(throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });

    }

    /**
     * 第三方登陆，微信登陆
     */
    private void wxLogin() {
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // A WeChat result without an openid counts as failed, even though the request sent
                // to the server carries the unionid.
                if (map.get("openid")==null){
                    toast(getString_tx(R.string.logon_failure));
                    return;
                }
                showProgressDialog(getString_tx(R.string.wait_moment));
                logOP(getWXLoginParams(map));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Log.e("WXLogin Err", "WXLogin Err：" + throwable.getMessage());
                msgDialog(throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    private void logOP(final Map<String, String> loginParmas) {
        // All three login kinds post to this one endpoint; the keys in the map decide which kind
        // the server handles.
        postData("https://vip.shop.example/api.php", loginParmas).execute(new JsonCallback<Result<LoginEntity>>() {
            @Override
            public void onSuccess(Result<LoginEntity> loginEntityResult, Call call, Response response) {
                dismissProgressDialog();
                if (loginEntityResult.code == 200) {
                    // A 200 reply with no data means the third-party id is not yet linked to an
                    // account. The saved unionid or openid and the mode are then passed to the
                    // phone-binding screen. Mode 1 falls to the default branch, which only leaves
                    // the dialog dismissed.
                    if (loginEntityResult.data==null){
                        switch (Login_mode){
                            case 2:
                                mBundle=new Bundle();
                                mBundle.putString("unionid",unionid);
                                mBundle.putInt("login_mode",2);
                                openActivity(BindMobileActivity.class,mBundle);
                                break;
                            case 3:
                                mBundle=new Bundle();
                                mBundle.putString("openid",openid);
                                mBundle.putInt("login_mode",3);
                                openActivity(BindMobileActivity.class,mBundle);
                                break;
                            default:
                                break;
                        }
                    }else {
                        LoginEntity loginEntity = loginEntityResult.data;
                        SPUtils.put(LoginActivity.this, "token", loginEntity.token);
                        // The user id is stored under the key "openid", and that same stored value
                        // is read back below as the push alias.
                        SPUtils.put(LoginActivity.this, "openid", loginEntity.id);
                        // Result code 200 tells a caller that started this screen for a result
                        // that the login succeeded.
                        setResult(200);
                        EventBus.getDefault().post(new MyEvtnTools(MeventKey.LOGINSUCCESS));
                        //登录方式：1 普通登陆  2 微信登陆  3 QQ登陆
                        if (Login_mode==1){
                            SPUtils.put(LoginActivity.this, "login_mode", "1");
                        }else if (Login_mode==2){
                            SPUtils.put(LoginActivity.this, "login_mode", "2");
                        }else if (Login_mode==3){
                            SPUtils.put(LoginActivity.this, "login_mode", "3");
                        }
                        // For WeChat and QQ logins, whatever text is in the account field is saved
                        // too.
                        SPUtils.put(LoginActivity.this, "acc", mAccEt.getText().toString());
                        openActivity(MainActivity.class);
                        finish();
                        toast(getString_tx(R.string.login_successful));
                        // Registers the stored user id as the JPush alias; the result code is only
                        // logged, and 6002 is logged as a timeout.
                        JPushInterface.setAlias(LoginActivity.this, (String)SPUtils.get(LoginActivity.this, "openid", ""), (code, alias, tags) -> {
                            String logs;
                            switch (code) {
                                case 0:
                                    logs = "Set tag and alias success";
                                    break;
                                case 6002:
                                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                                    break;
                                default:
                                    logs = "Failed with errorCode = " + code;
                            }
                            Log.i("JPush", logs);
                        });
                    }
                } else {
                    // Any non-200 code shows the server's message.
                    toast(loginEntityResult.message);
                }
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                // The error path also dismisses the dialog, then shows the exception's message.
                super.onError(call, response, e);
                dismissProgressDialog();
                toast(e.getMessage());
            }

        });
    }



    /**
     * 普通登陆
     */
    private Map<String, String> getLoginParams() {
        // Each builder sets Login_mode as a side effect, so it must run just before logOP for the
        // handler to read the matching mode.
        Login_mode=1;
        Map<String, String> map = new HashMap<>();
        map.put("a", "login");
        map.put("username", mAccEt.getText().toString());
        map.put("password", mPwdEt.getText().toString());
        return map;
    }
    /**
     * wx登陆
     */
    private Map<String, String> getWXLoginParams(Map<String,String> wxmap) {
        Login_mode=2;
        Map<String, String> map = new HashMap<>();
        // Third-party requests use the key "act", while the normal login uses "a".
        map.put("act", "login");
        map.put("unionid", wxmap.get("unionid"));
        unionid =wxmap.get("unionid");
        return map;
    }
    /**
     * qq登陆
     */
    private Map<String, String> getQQLoginParams(Map<String,String> qqmap) {
        Login_mode=3;
        Map<String, String> map = new HashMap<>();
        map.put("act", "login");
        map.put("qq_openid", qqmap.get("openid"));
        openid =qqmap.get("openid");
        return map;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded to UMShareAPI so the WeChat and QQ authorization screens can deliver their
        // results to the listeners above.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Result code 200 from a screen started here carries a "username" extra, which prefills
        // the account field.
        if(resultCode==200){
            mAccEt.setText(data.getStringExtra("username"));

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
    }
}
