/*
 * Shows the details of one withdrawal record passed in as the "dataBean" extra, without fetching
 * anything. initView maps the record's state to a status label and fills the amount, type, both
 * messages and their times. If the extra is missing, the views keep their layout contents.
 */
package com.gz.yhjy.fuc.user.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BaseActivity;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.user.entity.CommissionTxEntity;
import com.jaeger.library.StatusBarUtil;

public class ComBillingDetailsActivity extends BaseActivity {

    @BindView(R.id.metitle)
    MeTitle mMetitle;
    Intent mIntent;
    /**
     * Read once in initView; when it is null, nothing below is filled.
     */
    CommissionTxEntity.DataBean dataBean;
    @BindView(R.id.pay_money_txt)
    TextView mPayMoneyTxt;
    @BindView(R.id.tx_state)
    TextView mTxState;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.desc)
    TextView mDesc;
    @BindView(R.id.week_date)
    TextView mWeekDate;
    @BindView(R.id.date_txt)
    TextView mDateTxt;
    @BindView(R.id.admin_desc)
    TextView mAdminDesc;
    @BindView(R.id.admin_date_txt)
    TextView mAdminDateTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combilling_details);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mMetitle.setlImgClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIntent = getIntent();
        dataBean = (CommissionTxEntity.DataBean) mIntent.getSerializableExtra("dataBean");
        if (dataBean != null) {
            mPayMoneyTxt.setText(dataBean.score);
            // "1" shows the success text and "0" shows the waiting-audit text. Any other value
            // shows the failure text in red.
            if (dataBean.state.equals("1")) {
                mTxState.setText(getString_tx(R.string.success_withdrawal));
            } else if (dataBean.state.equals("0")) {
                mTxState.setText(getString_tx(R.string.waiting_audit));
            } else {
                mTxState.setText(getString_tx(R.string.failure_cash));
                // An ARGB value: alpha ff and red ff give opaque red.
                mTxState.setTextColor(0xffff0000);
            }
            mNameTv.setText(dataBean.money_type);
            // Each message is shown as its label, three spaces, then the text, both for the
            // member's message and for the back office's message below.
            mDesc.setText(getString_tx(R.string.leave_message) + "   " + dataBean.member_msg);
            mDateTxt.setText(dataBean.mtime);
            mAdminDesc.setText(getString_tx(R.string.background_messages) + "   " + dataBean.to_member_msg);
            mAdminDateTxt.setText(dataBean.ttime);
        }
    }

    @Override
    protected void setStatusBar() {
        // Passes 50 as the status bar alpha to StatusBarUtil.
        StatusBarUtil.setTranslucent(ComBillingDetailsActivity.this, 50);
    }
}
