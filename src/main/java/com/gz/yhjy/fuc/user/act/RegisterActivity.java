/*
 * Collects a phone number, SMS code, real name and password twice, and registers the account over
 * HTTP. Tapping the code text checks the number, requests an SMS code, and on success starts a
 * countdown on that text; tapping the image redraws the picture code. Tapping register runs
 * isEdtNull and only then posts the form. A server code of 200 returns the typed number to the
 * caller under "username" with result 200, while other codes and network errors are shown as
 * toasts.
 */
package com.gz.yhjy.fuc.user.act;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.gz.yhjy.common.util.CodeUtils;
import com.gz.yhjy.common.util.PhoneFormatCheckUtils;
import com.gz.yhjy.common.widget.StateButton;
import com.gz.yhjy.fuc.merchants.entity.SendCode;
import com.gz.yhjy.fuc.user.entity.RegeditEntity;

import java.security.SecureRandom;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.tel_cty_txt)
    TextView mTelCtyTxt;
    @BindView(R.id.tel_et)
    EditText mTelEt;
    @BindView(R.id.cty_img)
    ImageView mCtyImg;
    @BindView(R.id.img_code_et)
    EditText mImgCodeEt;
    @BindView(R.id.code_img)
    ImageView mCodeImg;
    @BindView(R.id.tel_code_et)
    EditText mTelCodeEt;
    @BindView(R.id.code_txt)
    TextView mCodeTxt;
    @BindView(R.id.icon_close)
    ImageView mIconClose;
    @BindView(R.id.real_name_et)
    EditText mRealNameEt;
    @BindView(R.id.idcard_et)
    EditText mIdcardEt;
    @BindView(R.id.register_bt)
    StateButton mRegisterBt;
    @BindView(R.id.user_agree)
    TextView mUserAgree;
    @BindView(R.id.private_agree)
    TextView mPrivateAgree;

    /**
     * Created anew each time a code request succeeds, and drives the text in mCodeTxt.
     */
    TimeCountUtil countUtil;
    /**
     * Draws its bitmap into mCodeImg on start and redraws it on each tap of the image.
     */
    CodeUtils mCodeUtils;
    @BindView(R.id.psd_et)
    EditText psdEt;
    @BindView(R.id.rpsd_et)
    EditText rpsdEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(RegisterActivity.this);
        initView();
    }

    private void initView() {
        mCodeUtils = CodeUtils.getInstance();
        mCodeImg.setImageBitmap(mCodeUtils.createBitmap());
    }


    /**
     * The ids are written as raw numbers, while the switch compares against R.id constants. An id
     * that matches no case does nothing.
     */
    @OnClick({2131689844, 2131689833, 2131689835, 2131689837, 2131689843, 2131689845, 2131689846})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_close:
                mTelEt.setText("");
                break;
            case R.id.code_txt:
                // The number is checked before any request, so an invalid one only raises a toast
                // and no dialog is shown.
                if (NumberUtils.isMobileNum(mTelEt.getText().toString().trim())) {
                    showProgressDialog("获取中,请稍候...");
                    sendCode();
                } else {
                    toast(R.string.true_tel);
                }
                break;
            case R.id.code_img:
                mCodeImg.setImageBitmap(mCodeUtils.createBitmap());
                break;
            case R.id.register_bt:
                if (isEdtNull()) {
                    showProgressDialog("注册中,请稍候...");
                    registerData();
                }
                break;
            case R.id.user_agree:
                openActivity(UserAgreementActivity.class);
                break;
        }
    }

    private void sendCode() {
        postData(getCodeParams()).execute(new JsonCallback<Result<SendCode.DataBean>>() {
            @Override
            public void onSuccess(Result<SendCode.DataBean> sendCodeResult, Call call, Response response) {
                // Closes the progress dialog on both the success and error paths before acting on
                // the result.
                dismissProgressDialog();
                // Only code 200 starts the countdown. Any other code relabels the text as a retry
                // prompt and underlines it.
                if (sendCodeResult.code == 200) {
                    countUtil = new TimeCountUtil(RegisterActivity.this, 60000, 1000, mCodeTxt);
                    countUtil.start();
                } else {
                    mCodeTxt.setText("重新获取");
                    mCodeTxt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                toast(e.getMessage());
                mCodeTxt.setText("重新获取");
                mCodeTxt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            }
        });
    }


    private void registerData() {
        // On code 200 this passes the phone number exactly as typed back to the caller; otherwise
        // it toasts the server's message.
        postData("https://vip.shop.example/api.php", getRegisetParams()).execute(new JsonCallback<Result<RegeditEntity>>() {
            @Override
            public void onSuccess(Result<RegeditEntity> regeditEntityResult, Call call, Response response) {
                dismissProgressDialog();
                if (regeditEntityResult.code == 200) {
                    toast("注册成功，快去登录吧!");
                    Intent intent = new Intent();
                    intent.putExtra("username", mTelEt.getText().toString());
                    setResult(200, intent);
                    finish();
                } else {
                    toast(regeditEntityResult.message);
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

    private Map<String, String> getCodeParams() {
        // The TreeMap keeps keys in sorted order, so the map iterates as a, then mobile. Spaces
        // are stripped from the number.
        SortedMap<String, String> map = new TreeMap<>();
        map.put("a", "sendcode");
        map.put("mobile", mTelEt.getText().toString().replace(" ", ""));
        return map;
    }

    private Map<String, String> getRegisetParams() {
        // Keys iterate in sorted order: a, code, mobile, pwd, pwd_r, realname. The mobile number
        // is sent as typed, spaces included.
        SortedMap<String, String> map = new TreeMap<>();
        map.put("a", "regedit");
        map.put("mobile", mTelEt.getText().toString());
        map.put("realname", mRealNameEt.getText().toString());
        map.put("pwd", psdEt.getText().toString());
        map.put("pwd_r", psdEt.getText().toString());
        map.put("code", mTelCodeEt.getText().toString());
        return map;
    }

    public int generateCode() {
        // nextInt(9000) gives 0 to 8999, so the result is a four-digit number from 1000 to 9999.
        return new SecureRandom().nextInt(9000) + 1000;
    }


    public boolean isEdtNull() {
        // The checks run in order and stop at the first failure, which shows its own toast. The
        // method returns true only when the phone is legal, the SMS code, real name and both
        // passwords are filled in, and the passwords match.
        boolean valid = false;
        if (!PhoneFormatCheckUtils.isPhoneLegal(mTelEt.getText().toString().trim())) {
            toast(R.string.true_tel);
        } else if (TextUtils.isEmpty(mTelCodeEt.getText().toString())) {
            toast(R.string.code);
        } else if (TextUtils.isEmpty(mRealNameEt.getText().toString())) {
            toast(getString_tx(R.string.pi_name));
        } else if (TextUtils.isEmpty(psdEt.getText().toString()) || TextUtils.isEmpty(rpsdEt.getText().toString())) {
            toast(R.string.login_psd);
        } else if (!TextUtils.equals(psdEt.getText().toString(), rpsdEt.getText().toString())) {
            toast(R.string.angepsd);
        } else {
            valid = true;
        }
        return valid;
    }

}
