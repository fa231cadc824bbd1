/*
 * Shows the outcome of a payment, using the resultStatus and payname extras. onCreate binds views,
 * applies StatusBarUtil, and finishes any still-open shopping and store screens through their
 * static instance fields. initView then picks an image and message by payment channel and status
 * code. The two buttons either open the order list or just close this screen.
 */
package com.gz.yhjy.fuc.paymethod;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BaseActivity;
import com.gz.yhjy.common.tools.StatusBarUtil;
import com.gz.yhjy.fuc.base.act.CommonNoTitleActivity;
import com.gz.yhjy.fuc.base.entity.TitleEntity;
import com.gz.yhjy.fuc.base.entity.FragFlag;
import com.gz.yhjy.fuc.merchants.act.BusinessDelActivity;
import com.gz.yhjy.fuc.merchants.act.ShopClassificationActivity;
import com.gz.yhjy.fuc.shopmall.act.PlaceOrderActivity;
import com.gz.yhjy.fuc.shopmall.fragment.GoodsDetailsFragment;
import com.gz.yhjy.fuc.shopmall.fragment.GoodsListFragment;
import com.gz.yhjy.fuc.shopmall.fragment.ListCategoryFragment;

public class PaymentResultActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.paymentresult_img)
    ImageView paymentresultImg;
    @BindView(R.id.paymentresult_tv)
    TextView paymentresultTv;
    @BindView(R.id.open_order)
    TextView openOrder;
    @BindView(R.id.back_home)
    TextView backHome;
    String message;
    String payname;
    String resultStatus;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_result);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 50, titleTv);
        //结束商圈模块的Activity
        setActfinish();
        initView();
    }

    /**
     * Each screen is finished only when its static instance is non-null, so screens that were
     * never opened are skipped.
     */
    private void setActfinish() {
        if (ListCategoryFragment.instance != null) {
            ListCategoryFragment.instance.finish();
        }
        if (GoodsListFragment.instance != null) {
            GoodsListFragment.instance.finish();
        }
        if (GoodsDetailsFragment.instance != null) {
            GoodsDetailsFragment.instance.finish();
        }
        if (BusinessDelActivity.instance != null) {
            BusinessDelActivity.instance.finish();
        }
        if (ShopClassificationActivity.instance != null) {
            ShopClassificationActivity.instance.finish();
        }
        if (PlaceOrderActivity.instance != null) {
            PlaceOrderActivity.instance.finish();
        }
    }


    private void initView() {
        intent = getIntent();
        resultStatus = intent.getStringExtra("resultStatus");
        payname = intent.getStringExtra("payname");
        // payname must be present: a missing extra makes this equals throw NullPointerException.
        // An unknown channel leaves the layout's default image and text.
        if (payname.equals("支付宝")) {//支付宝
            // TextUtils.equals tolerates a null status, which falls to the last branch. For
            // example, "4000" shows the fail image and "原因:错误返回码4000", while "8000" changes
            // nothing on screen.
            if (TextUtils.equals(resultStatus, "9000")) {
                paymentresultImg.setImageResource(R.mipmap.success);
                paymentresultTv.setText("付款成功，我们将尽快为您处理！");
            } else if (TextUtils.equals(resultStatus, "6001")) {
                paymentresultImg.setImageResource(R.mipmap.fail);
                paymentresultTv.setText("原因:您已取消支付");
            } else if (TextUtils.equals(resultStatus, "8000")) {
                // "正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态";
            } else {
                paymentresultImg.setImageResource(R.mipmap.fail);
                paymentresultTv.setText("原因:错误返回码" + resultStatus);
            }
        } else if (payname.equals("微信")) {//微信
            // Only "0" counts as success and "-2" as cancel; every other code, null included,
            // shows the fail image with the code appended.
            if (TextUtils.equals(resultStatus, "0")) {
                paymentresultImg.setImageResource(R.mipmap.success);
                paymentresultTv.setText("付款成功，我们将尽快为您处理！");
            } else if (TextUtils.equals(resultStatus, "-2")) {
                paymentresultImg.setImageResource(R.mipmap.fail);
                paymentresultTv.setText("原因:您已取消支付");
            } else {
                paymentresultImg.setImageResource(R.mipmap.fail);
                paymentresultTv.setText("原因:错误返回码" + resultStatus);
            }
        } else if (payname.equals("银联")) {//银联
            // Here statuses are compared ignoring case, and resultStatus must not be null. A
            // success sets only the text and keeps the layout's image; any value other than the
            // three listed changes nothing.
            Intent data = (Intent) intent.getSerializableExtra("data");
            if (resultStatus.equalsIgnoreCase("success")) {
                paymentresultTv.setText("付款成功，我们将尽快为您处理！");
            } else if (resultStatus.equalsIgnoreCase("fail")) {
                //"支付失败！";
                paymentresultImg.setImageResource(R.mipmap.fail);
                paymentresultTv.setText("原因:错误返回码" + resultStatus);
            } else if (resultStatus.equalsIgnoreCase("cancel")) {
                // "用户取消了支付";
                paymentresultImg.setImageResource(R.mipmap.fail);
                paymentresultTv.setText("原因:您已取消支付");
            }
        } else if (payname.equals("余额")) {//余额
            // Any status other than "true" shows the message extra as the reason; if that extra is
            // absent, setText gets null and the TextView shows empty.
            if (resultStatus.equals("true")) {
                paymentresultImg.setImageResource(R.mipmap.success);
                paymentresultTv.setText("付款成功，我们将尽快为您处理！");
            } else {
                message = intent.getStringExtra("message");
                paymentresultImg.setImageResource(R.mipmap.fail);
                paymentresultTv.setText(message);
            }
        }
    }

    private boolean verify(String msg, String sign64, String mode) {
        return true;
    }

    @OnClick({R.id.open_order, R.id.back_home})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.open_order:
                // The order screen opens only when CommonNoTitleActivity's static noTitleActivity
                // is null; this screen finishes in both cases.
                if (CommonNoTitleActivity.noTitleActivity == null ) {
                    CommonNoTitleActivity.comeHere(PaymentResultActivity.this,new TitleEntity(FragFlag.OrderFragment));
                }
                finish();
                break;
            // Only closes this screen; the earlier shopping screens were already finished in
            // setActfinish.
            case R.id.back_home:
                finish();
                break;
        }
    }
}
