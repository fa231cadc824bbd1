/*
 * Shows one income or expense entry passed in the "dataBean" intent extra: member name, amount,
 * description, full timestamp and weekday. The back image in the title bar closes the screen.
 */
package com.gz.yhjy.fuc.user.act;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BaseActivity;
import com.gz.yhjy.common.util.DateUtil;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.user.entity.AccountBalanceEntity;
import com.jaeger.library.StatusBarUtil;

//财务明细--收支账单
public class BillingDetailsActivity extends BaseActivity {
    Intent mIntent;
    @BindView(R.id.metitle)
    MeTitle mMetitle;
    @BindView(R.id.pay_money_txt)
    TextView mPayMoneyTxt;
    @BindView(R.id.desc)
    TextView mDesc;
    @BindView(R.id.date_txt)
    TextView mDateTxt;
    @BindView(R.id.week_date)
    TextView mWeekDate;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.activity_billing_details)
    LinearLayout mActivityBillingDetails;
    AccountBalanceEntity.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_details);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The lambda is the click handler for the title's left image; it simply closes the screen.
        mMetitle.setlImgClick(view -> finish());
        mIntent = getIntent();
        dataBean = (AccountBalanceEntity.DataBean) mIntent.getSerializableExtra("dataBean");
        // Without the extra, every text view keeps its layout default.
        if (dataBean != null) {
            mNameTv.setText(dataBean.member_name);
            mPayMoneyTxt.setText(dataBean.bonus_num);
            mDesc.setText(getString_tx(R.string.explain) + "   " + dataBean.bonus_name);
            // The same add_time feeds both this full "yyyy-MM-dd HH:mm:ss" date and the weekday
            // line below, so the two always describe the same moment.
            mDateTxt.setText(DateUtil.formatMills1000(dataBean.add_time, "yyyy-MM-dd HH:mm:ss").toString());
            mWeekDate.setText(DateUtil.DateToWeek(dataBean.add_time));
        }
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar translucent with an alpha of 50.
        StatusBarUtil.setTranslucent(this,50);
    }
}
