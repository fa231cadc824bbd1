/*
 * Shows one message passed by MessageCenterActivity as a serialized item under "data". The screen
 * displays a title chosen by the item's type, its time text and its message body.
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
import com.gz.yhjy.common.util.DateUtil;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.user.entity.MessageCenterEntiyt;
import com.jaeger.library.StatusBarUtil;

public class MessageDetailsActivity extends BaseActivity {

    @BindView(R.id.metitle)
    MeTitle mMetitle;
    Intent mIntent;
    @BindView(R.id.msg_title)
    TextView mMsgTitle;
    @BindView(R.id.msg_time)
    TextView mMsgTime;
    @BindView(R.id.content)
    TextView mContent;
    MessageCenterEntiyt.DataBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mIntent = getIntent();
        mMetitle.setlImgClick(view -> finish());
        // If no item was sent, the three text views keep whatever the layout gives them.
        mBean = (MessageCenterEntiyt.DataBean) mIntent.getSerializableExtra("data");
        if (mBean != null) {
            // Unlike the list screen, type values other than 4, 1 and 3 all fall through to the
            // watch title.
            if (mBean.type == 4) {
                mMsgTitle.setText("系统消息");
            } else if (mBean.type == 1) {
                mMsgTitle.setText("摄像头消息");
            } else if (mBean.type == 3) {
                mMsgTitle.setText("订单消息");
            } else {
                mMsgTitle.setText("手表消息");
            }
            // addtime goes to DateUtil.formatMills1000 with the pattern yyyy-MM-dd HH:mm:ss, and
            // toString is called on whatever that returns.
            mMsgTime.setText(DateUtil.formatMills1000(mBean.addtime,"yyyy-MM-dd HH:mm:ss").toString());
            mContent.setText(mBean.message);
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucent(this, 50);
    }
}
