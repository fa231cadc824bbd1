/*
 * Lets the user send feedback made of a title and a message. Tapping the post button checks that
 * both fields are filled in, shows a progress dialog and posts the text with the
 * "evaluation"/"message" action. On code 200 the server message is toasted and the host activity
 * closes; any other code only toasts the message, and a request error dismisses the dialog and
 * toasts the exception text.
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
import com.gz.yhjy.common.widget.MeTitle;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 意见反馈
 */
public class FeedbackFragment extends BaseFragment {

    @BindView(R.id.metitle)
    MeTitle metitle;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.complaint_edt)
    EditText complaintEdt;
    @BindView(R.id.post_btn)
    Button postBtn;

    public static FeedbackFragment newInstance() {
        return new FeedbackFragment();
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        // The title bar's left icon closes the host activity.
        metitle.setlImgClick((view) -> mContext.finish());
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_feedback;
    }

    @OnClick(R.id.post_btn)
    public void onClick() {
        // The title is checked first, so an empty title stops here before the content is checked
        // and no request is sent.
        if (TextUtils.isEmpty(edtTitle.getText().toString())) {
            toast("标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(complaintEdt.getText().toString())) {
            toast("内容不能为空");
            return;
        }
        // The dialog is shown before the request, and both callback paths dismiss it.
        showProgressDialog("内容提交中,请稍后...");
        Submi_Feedback();
    }

    private void Submi_Feedback() {
        HashMap<String, String> map = new HashMap<>();
        map.put("act", "evaluation");
        map.put("op", "message");
        map.put("message", complaintEdt.getText().toString());
        map.put("title",edtTitle.getText().toString());
        // The request goes to an explicit URL passed to postData.
        postData("https://vip.example/api.php", map).execute(new JsonCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> stringResult, Call call, Response response) {
                dismissProgressDialog();
                // Only code 200 closes the screen; other codes leave the entered text in place so
                // it can be sent again.
                if (stringResult.code == 200) {
                    toast(stringResult.message);
                    mContext.finish();
                } else {
                    toast(stringResult.message);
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
