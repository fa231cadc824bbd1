/*
 * Lets the user send part of the balance held in the member record's xfm field to another member,
 * whose account is typed into mZhanghaoTv and sent as to_member_phone. On start, baseInit loads
 * the member record into mBean and copies xfm into gold, which serves as the balance. Tapping the
 * button runs checks on the amount, the account and the second password, and only when all of them
 * pass does SumPostData send the parameters built by getPar. A 200 reply closes the screen and
 * posts UPDATEUSERINFO so other screens can reload the member data.
 */
package com.gz.yhjy.fuc.user.fragment;

import android.os.Handler;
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
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.user.entity.UserInfoData;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 月码转赠
 */
public class CodeTransferFragment extends BaseFragment {
    @BindView(R.id.metitle)
    MeTitle mMetitle;
    @BindView(R.id.user_money_tv)
    TextView mUserMoneyTv;
    @BindView(R.id.tx_money)
    EditText mTxMoney;
    @BindView(R.id.zhanghao_tv)
    EditText mZhanghaoTv;
    @BindView(R.id.tx_dex)
    EditText mTxDex;
    @BindView(R.id.tx_psd2)
    EditText mTxPsd2;
    @BindView(R.id.post_btn)
    Button mPostBtn;
    /**
     * Stays null until the member_info request returns code 200, and onViewClicked refuses to
     * submit while it is null, so gold is never parsed before a real balance arrives.
     */
    UserInfoData.DataBean mBean;
    /**
     * Balance kept as a string and parsed with Double.parseDouble during validation; it is
     * assigned in the same success branch as mBean.
     */
    String gold = "0";

    public static CodeTransferFragment newInstance() {
        return new CodeTransferFragment();

    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_codetransfer;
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
                dismissProgressDialog();
                // A reply with any other code leaves mBean null, so every later tap only shows the
                // load-failure toast.
                if (result.code != 200) {
                    toast(result.message);
                    return;
                }
                mBean = result.data;
                mUserMoneyTv.setText(getString_tx(R.string.code_number) + " " + result.data.xfm);
                gold = result.data.xfm;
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
     * Checks run in order and stop at the first one that fails, so only one toast appears.
     * Example: with a balance of "500", amount "20000" fails the 10000 limit before the balance is
     * compared, and amount "600" fails the balance check.
     */
    @OnClick(R.id.post_btn)
    public void onViewClicked() {
        if (mBean != null) {
            // The number check must come first, since parseDouble on an empty string or "." would throw.
            if (!NumberUtils.isAmount(mTxMoney.getText().toString())) {
                toast("请输入转出月码数量");

            } else if (Double.parseDouble(mTxMoney.getText().toString()) > 10000) {
                toast("单笔转出不能超过10000");
            } else if (Double.parseDouble(mTxMoney.getText().toString()) > Double.parseDouble(gold)) {
                toast("月码数量不足");
            } else if (TextUtils.isEmpty(mZhanghaoTv.getText().toString())) {
                toast("请输入对方账号");
            } else if (TextUtils.isEmpty(mTxPsd2.getText().toString())) {
                toast("请输入您的二级密码");
            } else {

                SumPostData();

            }

        } else {
            toast("获取用户信息失败！请稍候重试");
        }
    }

    private void SumPostData() {
        // This toast shows at once. The request itself is sent 2000 ms later; the button stays
        // off until its answer, so a second tap sends no second transfer.
        toast("区块同步中...");
        mPostBtn.setEnabled(false);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showProgressDialog();

                postData(getPar()).execute(new JsonCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> stringResult, Call call, Response response) {
                        dismissProgressDialog();
                        mPostBtn.setEnabled(true);
                        // Only code 200 closes the screen and posts UPDATEUSERINFO so subscribers
                        // can refresh balances; the server message is toasted for every reply.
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
                        mPostBtn.setEnabled(true);
                        toast(e.getMessage());

                    }
                });
            }
        }, 2000);


    }

    /**
     * Builds the transfer request. Spaces are removed from the amount, while the account and
     * password are sent as typed. It reads the bound views, so it must run while they are bound.
     */
    public HashMap<String, String> getPar() {
        HashMap<String, String> map = new HashMap<>();
        map.put("a", "my_jj_zz");
        map.put("op", "ym_zz");
        map.put("mypassword2", mTxPsd2.getText().toString());
        map.put("xfm_num", mTxMoney.getText().toString().replace(" ", ""));
        map.put("to_member_phone", mZhanghaoTv.getText().toString());

        return map;
    }
}
