/*
 * Collects a first-level password, a second-level password (each with a confirmation field) and
 * the value sent as old_password2, then posts them as a member_info update. onClick checks the
 * fields in order and stops at the first failure with a toast. Only when every check passes does
 * it show a progress dialog and call submitData. On a 200 reply the user is logged out: the stored
 * token is removed, an OUTLOGIN event is posted on EventBus, other open screens are closed and the
 * login screen is opened.
 */
package com.gz.yhjy.fuc.user.fragment;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.baseFragment.BaseFragment;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.util.MyEvtnTools;
import com.gz.yhjy.common.util.MeventKey;
import com.gz.yhjy.common.util.SPUtils;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.main.act.MainActivity;
import com.gz.yhjy.fuc.user.act.LoginActivity;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改密码
 */
public class ModifyPasswordFragment extends BaseFragment {

    @BindView(R.id.one_psd_edt)
    EditText mOnePsdEdt;
    @BindView(R.id.second_psd_edt)
    EditText mSecondPsdEdt;
    @BindView(R.id.repeat_second_psd_edt)
    EditText mRepeatSecondPsdEdt;
    @BindView(R.id.metitle)
    MeTitle metitle;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.again_one_psd_edt)
    EditText mAgainOnePsdEdt;
    @BindView(R.id.again_second_psd_edt)
    EditText mAgainSecondPsdEdt;

    public static ModifyPasswordFragment newInstance() {
        return new ModifyPasswordFragment();
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        // The right-hand title image closes the host activity.
        metitle.setrImgClick(view -> mContext.finish());
    }


    @Override
    protected int getContentLayout() {
        return R.layout.fragment_modify_password;
    }


    @OnClick(R.id.submit_btn)
    public void onClick() {
        // The checks run in this order: first password filled, its confirmation equal, second
        // password filled, its confirmation equal, then the old_password2 field filled.
        if (TextUtils.isEmpty(mOnePsdEdt.getText().toString())){
            toast(getString_tx(R.string.p_first_class_password));
            return;
        }

        // The comparison uses the raw text, spaces included; spaces are stripped only later, in
        // submitData.
        if (!mAgainOnePsdEdt.getText().toString().equals(mOnePsdEdt.getText().toString())) {
            toast(getString_tx(R.string.level_password));
             return;
        }
        if (TextUtils.isEmpty(mSecondPsdEdt.getText().toString())){
            toast(getString_tx(R.string.two_level_password));
             return;
        }
        if (!mAgainSecondPsdEdt.getText().toString().equals(mSecondPsdEdt.getText().toString())) {
            toast(getString_tx(R.string.level_password));
             return;
        }
        if (TextUtils.isEmpty(mRepeatSecondPsdEdt.getText().toString())){
            toast(getString_tx(R.string.two_level_password));
             return;
        }
        // Either callback in submitData dismisses this dialog.
        showProgressDialog(getString_tx(R.string.revision));
        submitData();
    }
    private void submitData(){
        HashMap<String,String> map = new HashMap<>();
        map.put("a","member_info");
        map.put("op","update");
        // Every space is removed from each value, so "ab c" is sent as "abc".
        map.put("password",mOnePsdEdt.getText().toString().replace(" ",""));
        map.put("password2",mSecondPsdEdt.getText().toString().replace(" ",""));
        map.put("old_password2",mRepeatSecondPsdEdt.getText().toString().replace(" ",""));
        postData(map).execute(new JsonCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> stringResult, Call call, Response response) {
                dismissProgressDialog();
                if (stringResult.code==200){
                      toast(stringResult.message);
                      // These static instance fields are null-checked because the screens behind
                      // them may not be open.
                      if (UserCenterFragment.instance!=null){
                          UserCenterFragment.instance.finish();
                      }
                    // The token is removed before OUTLOGIN is posted, so a handler that reads the
                    // token from SPUtils already finds it gone.
                    SPUtils.remove(mContext,"token");
                    EventBus.getDefault().post(new MyEvtnTools(MeventKey.OUTLOGIN));
                    if (MainActivity.instance!=null){
                        MainActivity.instance.finish();
                        // LoginActivity opens only when MainActivity.instance was set; otherwise
                        // the host activity simply closes.
                        openActivity(LoginActivity.class);
                    }
                    mContext.finish();
                }else{
                    toast(stringResult.message);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                // A failure shows the exception's message, and the form keeps its input for
                // another try.
                toast(e.getMessage());
            }
        });
    }
}
