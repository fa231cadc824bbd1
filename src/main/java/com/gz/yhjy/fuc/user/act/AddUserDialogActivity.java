/*
 * Takes team_type and pid from the launching Intent and validates the form when the add button is
 * tapped. It then posts a member_register request with mobile, real name and both passwords. On
 * code 200 it sets result code 200 and closes; any other code only toasts the server message and
 * keeps the form open.
 */
package com.gz.yhjy.fuc.user.act;

import android.text.TextUtils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BBActivity;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.databinding.ActivityAddUserDialogBinding;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 会员申报: 在空位(team_type, pid)注册新会员, 成功后返回 200
 */
public class AddUserDialogActivity extends BBActivity<ActivityAddUserDialogBinding> {
    /**
     * Null when the caller omitted the extra; sent as is.
     */
    private String team_type, pid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_user_dialog;
    }

    @Override
    protected void initView() {
        team_type = getIntent().getStringExtra("team_type");
        pid = getIntent().getStringExtra("pid");
        // Closing without submitting sets no result, so the caller sees the default canceled code.
        mBinding.imgCan.setOnClickListener(v -> finish());
        mBinding.cancelBtn.setOnClickListener(v -> finish());
        mBinding.zcxyLayout.setOnClickListener(v -> openActivity(UserAgreementActivity.class));
        mBinding.addBtn.setOnClickListener(v -> {
            if (isEdtNull()) submit();
        });
    }

    /**
     * Checks stop at the first failure and toast that field's hint as the message, so an empty
     * mobile and an empty name show only the mobile hint. Mobile and name are trimmed and
     * passwords are not, and only the second password has a repeat field.
     */
    private boolean isEdtNull() {
        if (TextUtils.isEmpty(mBinding.edtUser.getText().toString().trim())) {
            toast(mBinding.edtUser.getHint().toString());
        } else if (TextUtils.isEmpty(mBinding.realnameEdt.getText().toString().trim())) {
            toast(mBinding.realnameEdt.getHint().toString());
        } else if (TextUtils.isEmpty(mBinding.onePsdEdt.getText().toString())) {
            toast(mBinding.onePsdEdt.getHint().toString());
        } else if (TextUtils.isEmpty(mBinding.secondPsdEdt.getText().toString())) {
            toast(mBinding.secondPsdEdt.getHint().toString());
        } else if (!mBinding.secondPsdEdt.getText().toString().equals(mBinding.repeatSecondPsdEdt.getText().toString())) {
            toast("两次输入的二级密码不一致");
        } else {
            return true;
        }
        return false;
    }

    /** a=member_register, op=add */
    private void submit() {
        HashMap<String, String> map = new HashMap<>();
        map.put("a", "member_register");
        map.put("op", "add");
        map.put("team_type", team_type);
        map.put("pid", pid);
        map.put("mobile", mBinding.edtUser.getText().toString().trim());
        map.put("realname", mBinding.realnameEdt.getText().toString().trim());
        map.put("password", mBinding.onePsdEdt.getText().toString());
        map.put("password2", mBinding.secondPsdEdt.getText().toString());
        showProgressDialog("注册中,请稍候...");
        postData(map).execute(new JsonCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result, Call call, Response response) {
                dismissProgressDialog();
                toast(result.message);
                if (result.code == 200) {
                    // 200 is a custom result code, not RESULT_OK (-1), so the caller has to test
                    // for 200.
                    setResult(200);
                    finish();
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
}
