/*
 * Withdrawal form that fetches the member's info, lets the user pick a payout channel, checks the
 * entered amount and fields, and posts a withdrawal request. getUserData fills mBean and gold
 * asynchronously. choicePayDialog sets pay_type from whether the chosen channel's account field in
 * mBean is filled. onViewClicked reads all three and calls SumPostData only when every check
 * passes. On a server code of 200 the screen returns result 200, closes and posts an
 * UPDATEUSERINFO event.
 */
package com.gz.yhjy.fuc.user.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.gz.yhjy.common.tools.NumberUtils;
import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BaseActivity;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.util.MyEvtnTools;
import com.gz.yhjy.common.util.MeventKey;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.user.entity.UserInfoData;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class WithdrawalsActivity extends BaseActivity {


    @BindView(R.id.metitle)
    MeTitle mMetitle;
    @BindView(R.id.img_money)
    ImageView mImgMoney;
    @BindView(R.id.user_money_tv)
    TextView mUserMoneyTv;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.post_btn)
    Button mPostBtn;
    @BindView(R.id.tx_money)
    EditText mTxMoney;
    @BindView(R.id.tx_state)
    TextView mTxState;
    @BindView(R.id.tx_dex)
    EditText mTxDex;
    @BindView(R.id.tx_psd2)
    EditText mTxPsd2;
    Intent mIntent;
    /**
     * Stays null until the member_info request succeeds; onViewClicked refuses to submit while it
     * is null.
     */
    UserInfoData.DataBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);
        ButterKnife.bind(this);

        initView();
        getUserData();
    }
    private void getUserData() {
        HashMap<String, String> map = new HashMap<>();
        // The "a" entry names the server action, here the member info lookup.
        map.put("a","member_info");

        postData(map).execute(new JsonCallback<Result<UserInfoData.DataBean>>() {

            @Override
            public void onSuccess(Result<UserInfoData.DataBean> beanResult, Call call, Response response) {
                // The bean is kept for the channel checks, and its score is both shown and stored
                // in gold as text for the balance check on submit.
                mBean = beanResult.data;
                mUserMoneyTv.setText(getString_tx(R.string.commission)+" "+beanResult.data.score);
                gold =beanResult.data.score;
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On failure mBean stays null, so any later submit stops at the retry toast.
                toast(e.getMessage());
            }
        });
    }

    private void initView() {
        mIntent = getIntent();
        mTxState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choicePayDialog();
            }
        });
    }

    private void choicePayDialog() {
        // The dialog position indexes this array, and the chosen label text itself is later sent
        // as money_type.
        final String[] paytitle =new String[]{getString_tx(R.string.alipay),getString_tx(R.string.bank_card)};

        final ActionSheetDialog dialog = new ActionSheetDialog(this, paytitle, null);

        dialog.title(getString_tx(R.string.choose_withdraw_cash))
                .titleTextSize_SP(18.5f)
                .show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                mTxState.setText(paytitle[position]);
                //判断是否有该通道
                if(paytitle[position].equals(getString_tx(R.string.alipay))){
                    // If the member info has not arrived, neither branch changes pay_type, so it
                    // keeps its previous value, which starts as -1.
                    if(mBean != null){
                        // An empty or null account sets pay_type back to -1, so choosing an unset
                        // channel after a valid one still blocks submission.
                        if(mBean.alipay_nickname == null || mBean.alipay_nickname.equals("")){
                            toast(getString_tx(R.string.alipay_account_empty));
                            pay_type = -1;
                        }else{
                            pay_type = 0;

                        }
                    }
                }else{
                    if(mBean != null){
                        if(mBean.bank_number == null || mBean.bank_number.equals("")){
                            toast(getString_tx(R.string.bank_card_number_empty));
                            pay_type = -1;
                        }else{
                            pay_type = 0;
                        }
                    }
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void setStatusBar() {
        //设置透明状态栏
        StatusBarUtil.setTranslucent(this, 50);
    }


    /**
     * Set only by the channel dialog and read only by onViewClicked.
     */
    private int pay_type=-1;//0 已设置提现账户信息，-1 未设置信息
    /**
     * Parsed with Double.parseDouble in the balance check, so it must hold numeric text.
     */
    String gold="0";
    @OnClick(R.id.post_btn)
    public void onViewClicked() {
        if(mBean == null){
            toast("获取用户信息失败！请稍候重试");
            return;
        }
        // The checks run in order, and the first one that fails shows its toast and stops the
        // submit. For example, with a balance of 2000: 1800 passes; 1000 fails the multiple check
        // because 1000 % 900 = 100; 20700 is a multiple (23 × 900) but fails the 20000 limit.
        if (!NumberUtils.isAmount(mTxMoney.getText().toString())){
            toast(getString_tx(R.string.please_amount_cash_forward));
        }else  if (Double.parseDouble(mTxMoney.getText().toString()) < 900){
            toast(getString_tx(R.string.must_not_less_than_900));
        }else  if (Double.parseDouble(mTxMoney.getText().toString())%900 != 0){
            toast(getString_tx(R.string.multiple_of_900));
        }else  if (Double.parseDouble(mTxMoney.getText().toString()) > 20000){
            toast(getString_tx(R.string.not_exceed_20000));
        }else  if (Double.parseDouble(mTxMoney.getText().toString()) > Double.parseDouble(gold)){
            toast(getString_tx(R.string.credit_running_low));
        }else  if (TextUtils.isEmpty(mTxState.getText().toString())){
            // The channel is taken as chosen once the label text is filled in, and pay_type then
            // says whether that channel's account exists.
            toast(getString_tx(R.string.choose_withdraw_cash));
        }else  if (pay_type == -1){
            toast(getString_tx(R.string.improve_the_information));
        }else  if (TextUtils.isEmpty(mTxPsd2.getText().toString())){
            toast(getString_tx(R.string.your_two_level_cipher));
        }else{
            SumPostData();
        }
    }

    private void SumPostData() {
        showProgressDialog();
        postData(getPar()).execute(new JsonCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> stringResult, Call call, Response response) {
                dismissProgressDialog();
                // Only code 200 counts as success. The server message is shown in every case, even
                // after finish.
                if (stringResult.code == 200){
                    setResult(200);
                    finish();
                    // Posted so that other screens listening on EventBus reload the user info
                    // after the balance changes.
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
    public HashMap<String,String> getPar(){
        HashMap<String,String> map = new HashMap<>();
        map.put("a","get_money");
        map.put("op","get_money");
        map.put("mypassword2",mTxPsd2.getText().toString());
        map.put("money_type",mTxState.getText().toString());
        // Spaces are removed from the amount text before it is sent.
        map.put("money",mTxMoney.getText().toString().replace(" ",""));
        map.put("money_msg",mTxDex.getText().toString());
        return map;
    }
}
