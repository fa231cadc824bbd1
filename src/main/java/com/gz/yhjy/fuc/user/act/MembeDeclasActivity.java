/*
 * Loads thirteen member entries from the server with a "member_register" request and paints each
 * one into its own TextView inside a horizontal scroller. initData builds the request from the
 * fields id, pid and clickposition. Its success callback passes the returned DataBean to
 * setDataShow and then caches it in mBean. onViewClicked reads mBean and the label just painted,
 * updates those request fields, and then reloads, opens AddUserDialogActivity or only shows a
 * toast. onActivityResult also reloads when it sees result code 200, so every repaint of the tiles
 * goes through initData.
 */
package com.gz.yhjy.fuc.user.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BaseActivity;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.tools.NumberUtils;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.main.utils.ConverUtil;
import com.gz.yhjy.fuc.user.entity.MembeDeclasEnt;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The thirteen TextViews tv1 to tv13 map one-to-one onto the DataBean members n1 to n13, both in
 * setDataShow and in onViewClicked. Adding or removing a slot means changing the layout, both
 * methods and the OnClick id list together.
 */
public class MembeDeclasActivity extends BaseActivity {


    @BindView(R.id.metitle)
    MeTitle mMetitle;
    @BindView(R.id.horizon_scrollview)
    HorizontalScrollView
            mHorizonScrollview;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.tv5)
    TextView mTv5;
    @BindView(R.id.tv6)
    TextView mTv6;
    @BindView(R.id.tv7)
    TextView mTv7;
    @BindView(R.id.tv8)
    TextView mTv8;
    @BindView(R.id.tv9)
    TextView mTv9;
    @BindView(R.id.tv10)
    TextView mTv10;
    @BindView(R.id.tv11)
    TextView mTv11;
    @BindView(R.id.tv12)
    TextView mTv12;
    @BindView(R.id.tv13)
    TextView mTv13;

    /**
     * Sent as "id" whenever clickposition is not 1. Its empty default means the first load after
     * onCreate posts {a=member_register, id=""}.
     */
    private String id = "";
    /**
     * Sent as "pid" only when clickposition is 1, which happens only after tv1 was tapped; it is
     * then filled from n1.id.
     */
    private String pid = "";
    private int clickposition = -1;//1点击了首个节点，否则为-1
    /**
     * Text of the tapped TextView, copied in onViewClicked; the branch that follows matches on
     * this text, not on the entry's state field.
     */
    private String title_name;
    /**
     * team_type of the tapped entry, forwarded to AddUserDialogActivity in the registration
     * branch.
     */
    private String team_type;
    /**
     * Last successfully loaded data; it stays null until the first onSuccess, and until then every
     * tap falls through to the failure toast.
     */
    MembeDeclasEnt.DataBean mBean;
    /**
     * Forwarded under the bundle key "pid", which is a different value from the pid field used in
     * the request.
     */
    private String pid_id;//注册上级ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membe_declas);
        // Views must be bound before initData runs, since it scrolls mHorizonScrollview right
        // away.
        ButterKnife.bind(this);
        //延时200毫秒后再次滚动到指定位置
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // A scroll requested before the first layout pass can be clamped because the child
                // has no measured width yet, so the same offset is requested again once the
                // content has had time to be sized.
                mHorizonScrollview.scrollTo(ConverUtil.dp2px(MembeDeclasActivity.this, 320), 0);
            }
        }, 200);
        // Starts the first request with clickposition still -1, so the server is asked by id.
        initData();
    }

    /**
     * Builds and posts one request, and the parameter depends on the last tap: tv1 sends pid,
     * while any other tile or the initial load sends id. Each call also resets the scroll position
     * and shows a progress dialog that both callbacks dismiss.
     */
    private void initData() {
        // Resets the viewport on every reload, so after tapping a tile the user is brought back to
        // the same horizontal offset instead of where they had scrolled.
        mHorizonScrollview.scrollTo(ConverUtil.dp2px(this, 320), 0);
        HashMap<String, String> map = new HashMap<>();
        // The action name is fixed; only the id or pid parameter varies between calls.
        map.put("a", "member_register");
        // Only one of pid or id is put, never both. For example, after tapping tv1 with n1.id 57
        // the map is {a=member_register, pid=57}, and after tapping tv4 it carries n4.id under
        // "id" instead.
        if (clickposition == 1) {
            map.put("pid", this.pid);
        } else {
            map.put("id", this.id);
        }
        // Shown before posting; both callbacks below dismiss it, so either outcome ends with it
        // hidden.
        showProgressDialog("拼命加载中...");
        // postData comes from BaseActivity; the callback is typed as
        // Result<MembeDeclasEnt.DataBean>, and the handlers below read result.data.
        postData(map).execute(new JsonCallback<Result<MembeDeclasEnt.DataBean>>() {
            @Override
            public void onSuccess(Result<MembeDeclasEnt.DataBean> result, Call call, Response response) {
                dismissProgressDialog();
                // Views are painted before mBean is replaced. If painting throws on a missing
                // nested object, the previous mBean stays in place and taps keep using the older
                // data.
                setDataShow(result.data);
                // From here on, taps act on this data; a click that arrives while a newer request
                // is still pending still reads this result.
                mBean = result.data;
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The base implementation runs first, then the dialog is closed and the exception
                // message is toasted. mBean is left unchanged, so the tiles keep showing and
                // acting on the last successful load.
                super.onError(call, response, e);
                dismissProgressDialog();
                toast(e.getMessage());
            }
        });
    }

    /**
     * Paints each of the thirteen entries with the same two-step rule: first a background chosen
     * from scolor, then text chosen from state. The state 2 and other-state branches set their own
     * background after the scolor step, so the scolor colour survives only for entries whose state
     * is 1. Every nX and, for state 1, its level_info are dereferenced without checks, so the
     * response must carry all of them.
     */
    private void setDataShow(MembeDeclasEnt.DataBean result) {
        // scolor 1 gives bd_hs, 2 gives bd_ls, and any other value gives bd_qhs.
        if (result.n1.scolor == 1) {
            mTv1.setBackgroundColor(getResources().getColor(R.color.bd_hs));
        } else if (result.n1.scolor == 2) {
            mTv1.setBackgroundColor(getResources().getColor(R.color.bd_ls));
        } else {
            mTv1.setBackgroundColor(getResources().getColor(R.color.bd_qhs));
        }
        // State 1 renders a multi-line card in this order: name, bank_member_name, level_name,
        // "直推:" plus bdr, a "到期时间" line followed by endtime formatted by NumberUtils.stampToDate1,
        // the zt_xf/zt_all pair, and three team xf/all pairs joined by "|". For example, team1
        // 2/4, team2 0/3 and team3 1/1 give the last line "2/4|0/3|1/1".
        if (result.n1.state == 1) {
            mTv1.setText(result.n1.name + "\n" + result.n1.bank_member_name + "\n" + result.n1.level_info.level_name + "\n直推:" + result.n1.bdr +
                    "\n到期时间\n" + NumberUtils.stampToDate1(result.n1.endtime) + "\n" + result.n1.level_info.zt_xf + "/" + result.n1.level_info.zt_all + "\n"
                    + result.n1.level_info.team1_xf + "/" + result.n1.level_info.team1_all + "|"
                    + result.n1.level_info.team2_xf + "/" + result.n1.level_info.team2_all + "|"
                    + result.n1.level_info.team3_xf + "/" + result.n1.level_info.team3_all);
        } else if (result.n1.state == 2) {
            // onViewClicked later matches this exact label to open the registration screen, so
            // changing the string here changes what a tap on this tile does.
            mTv1.setText("注册");
            mTv1.setBackgroundColor(getResources().getColor(R.color.bd_ls));
        } else {
            // onViewClicked also matches this label, where it only produces a toast; the
            // background is forced to bd_qhs whatever scolor said.
            mTv1.setText("未开通");
            mTv1.setBackgroundColor(getResources().getColor(R.color.bd_qhs));
        }

        // Entries n2 to n13 repeat the n1 rule unchanged, each with its own TextView.
        if (result.n2.scolor == 1) {
            mTv2.setBackgroundColor(getResources().getColor(R.color.bd_hs));
        } else if (result.n2.scolor == 2) {
            mTv2.setBackgroundColor(getResources().getColor(R.color.bd_ls));
        } else {
            mTv2.setBackgroundColor(getResources().getColor(R.color.bd_qhs));
        }
        if (result.n2.state == 1) {
            mTv2.setText(result.n2.name + "\n" + result.n2.bank_member_name + "\n" + result.n2.level_info.level_name + "\n直推:" + result.n2.bdr +
                    "\n到期时间\n" + NumberUtils.stampToDate1(result.n2.endtime) + "\n" + result.n2.level_info.zt_xf + "/" + result.n2.level_info.zt_all + "\n"
                    + result.n2.level_info.team1_xf + "/" + result.n2.level_info.team1_all + "|"
                    + result.n2.level_info.team2_xf + "/" + result.n2.level_info.team2_all + "|"
                    + result.n2.level_info.team3_xf + "/" + result.n2.level_info.team3_all);
        } else if (result.n2.state == 2) {
            mTv2.setText("注册");
            mTv2.setBackgroundColor(getResources().getColor(R.color.bd_ls));
        } else {
            mTv2.setText("未开通");
            mTv2.setBackgroundColor(getResources().getColor(R.color.bd_qhs));
        }

        if (result.n3.scolor == 1) {
            mTv3.setBackgroundColor(getResources().getColor(R.color.bd_hs));
        } else if (result.n3.scolor == 2) {
            mTv3.setBackgroundColor(getResources().getColor(R.color.bd_ls));
        } else {
            mTv3.setBackgroundColor(getResources().getColor(R.color.bd_qhs));
        }
        if (result.n3.state == 1) {
            mTv3.setText(result.n3.name + "\n" + result.n3.bank_member_name + "\n" + result.n3.level_info.level_name + "\n直推:" + result.n3.bdr +
                    "\n到期时间\n" + NumberUtils.stampToDate1(result.n3.endtime) + "\n" + result.n3.level_info.zt_xf + "/" + result.n3.level_info.zt_all + "\n"
                    + result.n3.level_info.team1_xf + "/" + result.n3.level_info.team1_all + "|"
                    + result.n3.level_info.team2_xf + "/" + result.n3.level_info.team2_all + "|"
                    + result.n3.level_info.team3_xf + "/" + result.n3.level_info.team3_all);
        } else if (result.n3.state == 2) {
            mTv3.setText("注册");
            mTv3.setBackgroundColor(getResources().getColor(R.color.bd_ls));
        } else {
            mTv3.setText("未开通");
            mTv3.setBackgroundColor(getResources().getColor(R.color.bd_qhs));
        }

        if (result.n4.scolor == 1) {
            mTv4.setBackgroundColor(getResources().getColor(R.color.bd_hs));
        } else if (result.n4.scolor == 2) {
            mTv4.setBackgroundColor(getResources().getColor(R.color.bd_ls));
        } else {
            mTv4.setBackgroundColor(getResources().getColor(R.color.bd_qhs));
        }
        if (result.n4.state == 1) {
            mTv4.setText(result.n4.name + "\n" + result.n4.bank_member_name + "\n" + result.n4.level_info.level_name + "\n直推:" + result.n4.bdr +
                    "\n到期时间\n" + NumberUtils.stampToDate1(result.n4.endtime) + "\n" + result.n4.level_info.zt_xf + "/" + result.n4.level_info.zt_all + "\n"
                    + result.n4.level_info.team1_xf + "/" + result.n4.level_info.team1_all + "|"
                    + result.n4.level_info.team2_xf + "/" + result.n4.level_info.team2_all + "|"
                    + result.n4.level_info.team3_xf + "/" + result.n4.level_info.team3_all);
        } else if (result.n4.state == 2) {
            mTv4.setText("注册");
            mTv4.setBackgroundColor(getResources().getColor(R.color.bd_ls));
        } else {
            mTv4.setText("未开通");
            mTv4.setBackgroundColor(getResources().getColor(R.color.bd_qhs));
        }
        if (result.n5.scolor == 1) {
            mTv5.setBackgroundColor(getResources().getColor(R.color.bd_hs));
        } else if (result.n5.scolor == 2) {
            mTv5.setBackgroundColor(getResources().getColor(R.color.bd_ls));
        } else {
            mTv5.setBackgroundColor(getResources().getColor(R.color.bd_qhs));
        }
        if (result.n5.state == 1) {
            mTv5.setText(result.n5.name + "\n" + result.n5.bank_member_name + "\n" + result.n5.level_info.level_name + "\n直推:" + result.n5.bdr +
                    "\n到期时间\n" + NumberUtils.stampToDate1(result.n5.endtime) + "\n" + result.n5.level_info.zt_xf + "/" + result.n5.level_info.zt_all + "\n"
                    + result.n5.level_info.team1_xf + "/" + result.n5.level_info.team1_all + "|"
                    + result.n5.level_info.team2_xf + "/" + result.n5.level_info.team2_all + "|"
                    + result.n5.level_info.team3_xf + "/" + result.n5.level_info.team3_all);
        } else if (result.n5.state == 2) {
            mTv5.setText("注册");
            mTv5.setBackgroundColor(getResources().getColor(R.color.bd_ls));
        } else {
            mTv5.setText("未开通");
            mTv5.setBackgroundColor(getResources().getColor(R.color.bd_qhs));
        }

        if (result.n6.scolor == 1) {
            mTv6.setBackgroundColor(getResources().getColor(R.color.bd_hs));
        } else if (result.n6.scolor == 2) {
            mTv6.setBackgroundColor(getResources().getColor(R.color.bd_ls));
        } else {
            mTv6.setBackgroundColor(getResources().getColor(R.color.bd_qhs));
        }
        if (result.n6.state == 1) {
            mTv6.setText(result.n6.name + "\n" + result.n6.bank_member_name + "\n" + result.n6.level_info.level_name + "\n直推:" + result.n6.bdr +
                    "\n到期时间\n" + NumberUtils.stampToDate1(result.n6.endtime) + "\n" + result.n6.level_info.zt_xf + "/" + result.n6.level_info.zt_all + "\n"
                    + result.n6.level_info.team1_xf + "/" + result.n6.level_info.team1_all + "|"
                    + result.n6.level_info.team2_xf + "/" + result.n6.level_info.team2_all + "|"
                    + result.n6.level_info.team3_xf + "/" + result.n6.level_info.team3_all);
        } else if (result.n6.state == 2) {
            mTv6.setText("注册");
            mTv6.setBackgroundColor(getResources().getColor(R.color.bd_ls));
        } else {
            mTv6.setText("未开通");
            mTv6.setBackgroundColor(getResources().getColor(R.color.bd_qhs));
        }
        if (result.n7.scolor == 1) {
            mTv7.setBackgroundColor(getResources().getColor(R.color.bd_hs));
        } else if (result.n7.scolor == 2) {
            mTv7.setBackgroundColor(getResources().getColor(R.color.bd_ls));
        } else {
            mTv7.setBackgroundColor(getResources().getColor(R.color.bd_qhs));
        }
        if (result.n7.state == 1) {
            mTv7.setText(result.n7.name + "\n" + result.n7.bank_member_name + "\n" + result.n7.level_info.level_name + "\n直推:" + result.n7.bdr +
                    "\n到期时间\n" + NumberUtils.stampToDate1(result.n7.endtime) + "\n" + result.n7.level_info.zt_xf + "/" + result.n7.level_info.zt_all + "\n"
                    + result.n7.level_info.team1_xf + "/" + result.n7.level_info.team1_all + "|"
                    + result.n7.level_info.team2_xf + "/" + result.n7.level_info.team2_all + "|"
                    + result.n7.level_info.team3_xf + "/" + result.n7.level_info.team3_all);
        } else if (result.n7.state == 2) {
            mTv7.setText("注册");
            mTv7.setBackgroundColor(getResources().getColor(R.color.bd_ls));
        } else {
            mTv7.setText("未开通");
            mTv7.setBackgroundColor(getResources().getColor(R.color.bd_qhs));
        }
        if (result.n8.scolor == 1) {
            mTv8.setBackgroundColor(getResources().getColor(R.color.bd_hs));
        } else if (result.n8.scolor == 2) {
            mTv8.setBackgroundColor(getResources().getColor(R.color.bd_ls));
        } else {
            mTv8.setBackgroundColor(getResources().getColor(R.color.bd_qhs));
        }
        if (result.n8.state == 1) {
            mTv8.setText(result.n8.name + "\n" + result.n8.bank_member_name + "\n" + result.n8.level_info.level_name + "\n直推:" + result.n8.bdr +
                    "\n到期时间\n" + NumberUtils.stampToDate1(result.n8.endtime) + "\n" + result.n8.level_info.zt_xf + "/" + result.n8.level_info.zt_all + "\n"
                    + result.n8.level_info.team1_xf + "/" + result.n8.level_info.team1_all + "|"
                    + result.n8.level_info.team2_xf + "/" + result.n8.level_info.team2_all + "|"
                    + result.n8.level_info.team3_xf + "/" + result.n8.level_info.team3_all);
        } else if (result.n8.state == 2) {
            mTv8.setText("注册");
            mTv8.setBackgroundColor(getResources().getColor(R.color.bd_ls));
        } else {
            mTv8.setText("未开通");
            mTv8.setBackgroundColor(getResources().getColor(R.color.bd_qhs));
        }
        if (result.n9.scolor == 1) {
            mTv9.setBackgroundColor(getResources().getColor(R.color.bd_hs));
        } else if (result.n9.scolor == 2) {
            mTv9.setBackgroundColor(getResources().getColor(R.color.bd_ls));
        } else {
            mTv9.setBackgroundColor(getResources().getColor(R.color.bd_qhs));
        }
        if (result.n9.state == 1) {
            mTv9.setText(result.n9.name + "\n" + result.n9.bank_member_name + "\n" + result.n9.level_info.level_name + "\n直推:" + result.n9.bdr +
                    "\n到期时间\n" + NumberUtils.stampToDate1(result.n9.endtime) + "\n" + result.n9.level_info.zt_xf + "/" + result.n9.level_info.zt_all + "\n"
                    + result.n9.level_info.team1_xf + "/" + result.n9.level_info.team1_all + "|"
                    + result.n9.level_info.team2_xf + "/" + result.n9.level_info.team2_all + "|"
                    + result.n9.level_info.team3_xf + "/" + result.n9.level_info.team3_all);
        } else if (result.n9.state == 2) {
            mTv9.setText("注册");
            mTv9.setBackgroundColor(getResources().getColor(R.color.bd_ls));
        } else {
            mTv9.setText("未开通");
            mTv9.setBackgroundColor(getResources().getColor(R.color.bd_qhs));
        }
        if (result.n10.scolor == 1) {
            mTv10.setBackgroundColor(getResources().getColor(R.color.bd_hs));
        } else if (result.n10.scolor == 2) {
            mTv10.setBackgroundColor(getResources().getColor(R.color.bd_ls));
        } else {
            mTv10.setBackgroundColor(getResources().getColor(R.color.bd_qhs));
        }
        if (result.n10.state == 1) {
            mTv10.setText(result.n10.name + "\n" + result.n10.bank_member_name + "\n" + result.n10.level_info.level_name + "\n直推:" + result.n10.bdr +
                    "\n到期时间\n" + NumberUtils.stampToDate1(result.n10.endtime) + "\n" + result.n10.level_info.zt_xf + "/" + result.n10.level_info.zt_all + "\n"
                    + result.n10.level_info.team1_xf + "/" + result.n10.level_info.team1_all + "|"
                    + result.n10.level_info.team2_xf + "/" + result.n10.level_info.team2_all + "|"
                    + result.n10.level_info.team3_xf + "/" + result.n10.level_info.team3_all);
        } else if (result.n10.state == 2) {
            mTv10.setText("注册");
            mTv10.setBackgroundColor(getResources().getColor(R.color.bd_ls));
        } else {
            mTv10.setText("未开通");
            mTv10.setBackgroundColor(getResources().getColor(R.color.bd_qhs));
        }
        if (result.n11.scolor == 1) {
            mTv11.setBackgroundColor(getResources().getColor(R.color.bd_hs));
        } else if (result.n11.scolor == 2) {
            mTv11.setBackgroundColor(getResources().getColor(R.color.bd_ls));
        } else {
            mTv11.setBackgroundColor(getResources().getColor(R.color.bd_qhs));
        }
        if (result.n11.state == 1) {
            mTv11.setText(result.n11.name + "\n" + result.n11.bank_member_name + "\n" + result.n11.level_info.level_name + "\n直推:" + result.n11.bdr +
                    "\n到期时间\n" + NumberUtils.stampToDate1(result.n11.endtime) + "\n" + result.n11.level_info.zt_xf + "/" + result.n11.level_info.zt_all + "\n"
                    + result.n11.level_info.team1_xf + "/" + result.n11.level_info.team1_all + "|"
                    + result.n11.level_info.team2_xf + "/" + result.n11.level_info.team2_all + "|"
                    + result.n11.level_info.team3_xf + "/" + result.n11.level_info.team3_all);
        } else if (result.n11.state == 2) {
            mTv11.setText("注册");
            mTv11.setBackgroundColor(getResources().getColor(R.color.bd_ls));
        } else {
            mTv11.setText("未开通");
            mTv11.setBackgroundColor(getResources().getColor(R.color.bd_qhs));
        }
        if (result.n12.scolor == 1) {
            mTv12.setBackgroundColor(getResources().getColor(R.color.bd_hs));
        } else if (result.n12.scolor == 2) {
            mTv12.setBackgroundColor(getResources().getColor(R.color.bd_ls));
        } else {
            mTv12.setBackgroundColor(getResources().getColor(R.color.bd_qhs));
        }
        if (result.n12.state == 1) {
            mTv12.setText(result.n12.name + "\n" + result.n12.bank_member_name + "\n" + result.n12.level_info.level_name + "\n直推:" + result.n12.bdr +
                    "\n到期时间\n" + NumberUtils.stampToDate1(result.n12.endtime) + "\n" + result.n12.level_info.zt_xf + "/" + result.n12.level_info.zt_all + "\n"
                    + result.n12.level_info.team1_xf + "/" + result.n12.level_info.team1_all + "|"
                    + result.n12.level_info.team2_xf + "/" + result.n12.level_info.team2_all + "|"
                    + result.n12.level_info.team3_xf + "/" + result.n12.level_info.team3_all);
        } else if (result.n12.state == 2) {
            mTv12.setText("注册");
            mTv12.setBackgroundColor(getResources().getColor(R.color.bd_ls));
        } else {
            mTv12.setText("未开通");
            mTv12.setBackgroundColor(getResources().getColor(R.color.bd_qhs));
        }
        // Last painted slot; DataBean members past n13, if any, are not read.
        if (result.n13.scolor == 1) {
            mTv13.setBackgroundColor(getResources().getColor(R.color.bd_hs));
        } else if (result.n13.scolor == 2) {
            mTv13.setBackgroundColor(getResources().getColor(R.color.bd_ls));
        } else {
            mTv13.setBackgroundColor(getResources().getColor(R.color.bd_qhs));
        }
        if (result.n13.state == 1) {
            mTv13.setText(result.n13.name + "\n" + result.n13.bank_member_name + "\n" + result.n13.level_info.level_name + "\n直推:" + result.n13.bdr +
                    "\n到期时间\n" + NumberUtils.stampToDate1(result.n13.endtime) + "\n" + result.n13.level_info.zt_xf + "/" + result.n13.level_info.zt_all + "\n"
                    + result.n13.level_info.team1_xf + "/" + result.n13.level_info.team1_all + "|"
                    + result.n13.level_info.team2_xf + "/" + result.n13.level_info.team2_all + "|"
                    + result.n13.level_info.team3_xf + "/" + result.n13.level_info.team3_all);
        } else if (result.n13.state == 2) {
            mTv13.setText("注册");
            mTv13.setBackgroundColor(getResources().getColor(R.color.bd_ls));
        } else {
            mTv13.setText("未开通");
            mTv13.setBackgroundColor(getResources().getColor(R.color.bd_qhs));
        }
    }

    /**
     * Handles a tap on any tile. It stores request and registration parameters from the matching
     * entry in mBean, then decides what to do from the tile's current text. A label containing
     * "注册" opens AddUserDialogActivity, one containing "未开通" only toasts, and any other label
     * reloads the screen with the id or pid just stored.
     */
    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9
            , R.id.tv10, R.id.tv11, R.id.tv12, R.id.tv13})
    public void onViewClicked(View view) {
        // Without a completed load there is no entry to read, so taps only toast.
        if (mBean != null) {
            switch (view.getId()) {
                case R.id.tv1:
                    // tv1 is the only tile that switches the next request to the pid parameter,
                    // and its id is stored in pid, not in id.
                    clickposition = 1;
                    // Concatenation with "" turns n1.id into its String form, so the request
                    // carries the textual value.
                    pid = "" + mBean.n1.id;
                    title_name = mTv1.getText().toString();
                    team_type = mBean.n1.team_type;
                    // pid_id is taken from the entry itself and is used only when the label leads
                    // to registration.
                    pid_id = mBean.n1.pid;
                    break;
                case R.id.tv2:
                    // Every other tile resets clickposition to -1, so a previous tv1 tap does not
                    // keep sending pid.
                    clickposition = -1;
                    // Overwrites id and leaves pid as it was; clickposition decides which of the
                    // two is sent.
                    id = mBean.n2.id;
                    title_name = mTv2.getText().toString();
                    team_type = mBean.n2.team_type;
                    pid_id = mBean.n2.pid;
                    break;
                case R.id.tv3:
                    clickposition = -1;
                    id = mBean.n3.id;
                    title_name = mTv3.getText().toString();
                    team_type = mBean.n3.team_type;
                    pid_id = mBean.n3.pid;
                    break;
                case R.id.tv4:
                    clickposition = -1;
                    id = mBean.n4.id;
                    title_name = mTv4.getText().toString();
                    team_type = mBean.n4.team_type;
                    pid_id = mBean.n4.pid;
                    break;
                case R.id.tv5:
                    clickposition = -1;
                    id = mBean.n5.id;
                    title_name = mTv5.getText().toString();
                    team_type = mBean.n5.team_type;
                    pid_id = mBean.n5.pid;
                    break;
                case R.id.tv6:
                    clickposition = -1;
                    id = mBean.n6.id;
                    title_name = mTv6.getText().toString();
                    team_type = mBean.n6.team_type;
                    pid_id = mBean.n6.pid;
                    break;
                case R.id.tv7:
                    clickposition = -1;
                    id = mBean.n7.id;
                    title_name = mTv7.getText().toString();
                    team_type = mBean.n7.team_type;
                    pid_id = mBean.n7.pid;
                    break;
                case R.id.tv8:
                    clickposition = -1;
                    id = mBean.n8.id;
                    title_name = mTv8.getText().toString();
                    team_type = mBean.n8.team_type;
                    pid_id = mBean.n8.pid;
                    break;
                case R.id.tv9:
                    clickposition = -1;
                    id = mBean.n9.id;
                    title_name = mTv9.getText().toString();
                    team_type = mBean.n9.team_type;
                    pid_id = mBean.n9.pid;
                    break;
                case R.id.tv10:
                    clickposition = -1;
                    id = mBean.n10.id;
                    title_name = mTv10.getText().toString();
                    team_type = mBean.n10.team_type;
                    pid_id = mBean.n10.pid;
                    break;
                case R.id.tv11:
                    clickposition = -1;
                    id = mBean.n11.id;
                    title_name = mTv11.getText().toString();
                    team_type = mBean.n11.team_type;
                    pid_id = mBean.n11.pid;
                    break;
                case R.id.tv12:
                    clickposition = -1;
                    id = mBean.n12.id;
                    title_name = mTv12.getText().toString();
                    team_type = mBean.n12.team_type;
                    pid_id = mBean.n12.pid;
                    break;
                case R.id.tv13:
                    clickposition = -1;
                    id = mBean.n13.id;
                    title_name = mTv13.getText().toString();
                    team_type = mBean.n13.team_type;
                    pid_id = mBean.n13.pid;
                    break;
            }
            // Checked before "未开通", so a label containing both strings goes to registration.
            if (title_name.contains("注册")) {
                // Passes the entry's team_type and pid_id, not the request field pid, to the
                // registration screen.
                Bundle bundle = new Bundle();
                bundle.putString("team_type", team_type);
                bundle.putString("pid", pid_id);
                openActivity(AddUserDialogActivity.class, bundle);
            } else if (title_name.contains("未开通")) {
                toast("未开通");
            } else {
                // A tile that shows member details reloads the screen around that entry, and
                // initData resets the scroll offset again.
                initData();
            }
        } else {
            // Reached only while mBean is still null, which means no load has succeeded yet.
            toast("获取数据失败");
        }
    }

    /**
     * Reloads only when the returned result code is exactly 200; RESULT_OK (-1) and
     * RESULT_CANCELED (0) leave the displayed data untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload reuses the id, pid and clickposition left by the last tap, so the same
        // entries are fetched again with fresh states.
        if (resultCode == 200) {
            initData();
        }
    }
}
