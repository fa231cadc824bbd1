/*
 * Lets the user submit an amount of the score balance, shown under the commission label, to the
 * server for conversion. baseInit loads the member record into mBean and copies score into gold.
 * The button runs checks on the amount and the second password before SumPostData sends the getPar
 * parameters to a fixed endpoint. A 200 reply closes the screen and posts UPDATEUSERINFO, and the
 * server message is toasted either way.
 */
package com.gz.yhjy.fuc.user.fragment;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gz.yhjy.common.tools.NumberUtils;
import com.gz.yhjy.R;
import com.gz.yhjy.common.base.baseFragment.BaseFragment;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.util.MyEvtnTools;
import com.gz.yhjy.common.util.MeventKey;
import com.gz.yhjy.fuc.user.entity.UserInfoData;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/****
 * 佣金转月码
 */
public class CommissionToAprilFragment extends BaseFragment {
    @BindView(R.id.user_money_tv)
    TextView mUserMoneyTv;
    @BindView(R.id.tx_money)
    EditText mTxMoney;
    @BindView(R.id.tx_psd2)
    EditText mTxPsd2;
    @BindView(R.id.post_btn)
    Button mPostBtn;
    /**
     * Assigned in every onSuccess reply whatever its code, so the null check in onViewClicked only
     * blocks taps made before a reply arrives or after an error.
     */
    UserInfoData.DataBean mBean;
    /**
     * Score balance kept as a string; it stays "0" until a reply arrives.
     */
    String gold = "0";

    public static CommissionToAprilFragment newInstance() {
        return new CommissionToAprilFragment();

    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_commissiontoapril;
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        getUserData();
    }

    //获取用户信息
    private void getUserData() {
        showProgressDialog("拼命加载中...");
        HashMap<String, String> map = new HashMap<>();
        map.put("a", "member_info");
        postData(map).execute(new JsonCallback<Result<UserInfoData.DataBean>>() {
            @Override
            public void onSuccess(Result<UserInfoData.DataBean> result, Call call, Response response) {
                mBean = result.data;
                mUserMoneyTv.setText(getString_tx(R.string.commission) + " " + result.data.score);
                gold = result.data.score;
                dismissProgressDialog();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                toast(e.getMessage());
                dismissProgressDialog();
            }
        });
    }

    /**
     * Example: with a balance of "80", amount "100" fails the balance check, while amount "50"
     * passes on to the password check.
     */
    @OnClick(R.id.post_btn)
    public void onViewClicked() {
        if (mBean != null) {
            // Input that is not a number (empty, ".") is rejected before parseDouble, which would
            // throw on it. This screen has no per-transfer upper limit.
            if (!NumberUtils.isAmount(mTxMoney.getText().toString())) {
                toast(getString_tx(R.string.please_input_quantity));

            } else if (Double.parseDouble(mTxMoney.getText().toString()) > Double.parseDouble(gold)) {
                toast(getString_tx(R.string.credit_running_low));
            } else if (TextUtils.isEmpty(mTxPsd2.getText().toString())) {
                toast(getString_tx(R.string.your_two_level_cipher));
            } else {
                SumPostData();

            }

        } else {
            toast("获取用户信息失败！请稍候重试");
        }
    }

    /**
     * Sends at once with the button left enabled, so the progress dialog is the only sign that a
     * request is pending.
     */
    private void SumPostData() {
        showProgressDialog();
        postData("https://api.example/api.php", getPar()).execute(new JsonCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> stringResult, Call call, Response response) {
                dismissProgressDialog();
                // Only code 200 closes the screen and posts UPDATEUSERINFO so subscribers can
                // refresh balances; the message is toasted for every reply.
                if (stringResult.code == 200) {
                    mContext.finish();
                    EventBus.getDefault().post(new MyEvtnTools(MeventKey.UPDATEUSERINFO));
                }
                toast(stringResult.message);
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
     * The amount goes under the key xfm with spaces removed, and no recipient field is included.
     */
    public HashMap<String, String> getPar() {
        HashMap<String, String> map = new HashMap<>();
        map.put("a", "yj_ym");
        map.put("op", "yj_zz");
        map.put("mypassword2", mTxPsd2.getText().toString());
        map.put("xfm", mTxMoney.getText().toString().replace(" ", ""));
        return map;
    }
}
