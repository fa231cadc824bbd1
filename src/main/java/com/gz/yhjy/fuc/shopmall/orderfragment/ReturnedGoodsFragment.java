/*
 * Shows an apply screen for a refund, a return or an exchange on one order, and submits the typed
 * reason to the server. newInstance packs a type code (1 refund, 2 return, 3 exchange) and the
 * order into the fragment arguments, and onCreate reads them back. baseInit then uses the bound
 * views to set the title and reason label from that code and to list the order's goods with their
 * total count and price. Pressing submit checks the reason, shows a progress dialog and posts the
 * request, with the op parameter picked by the same type code. On a 200 response, a non-cancelable
 * dialog posts an order-update event and finishes both the order details screen and the host.
 */
package com.gz.yhjy.fuc.shopmall.orderfragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gz.yhjy.R;
import com.gz.yhjy.common.base.baseFragment.BaseFragment;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.tools.NumberUtils;
import com.gz.yhjy.common.util.MyEvtnTools;
import com.gz.yhjy.common.util.MeventKey;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.shopmall.entity.OrderListEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 退货 申请
 */
public class ReturnedGoodsFragment extends BaseFragment {
    /**
     * Type code from the arguments; any value other than 1, 2 or 3 leaves the title and label at
     * their layout defaults and sends no op parameter.
     */
    int type;
    /**
     * Not private, because ReturnedGoodsFragment_ViewBinding assigns these fields directly.
     */
    @BindView(R.id.metitle)
    MeTitle metitle;
    @BindView(R.id.ordersn_tv)
    TextView ordersnTv;
    @BindView(R.id.rvChildListView)
    RecyclerView rvChildListView;
    @BindView(R.id.chi_hj_txt)
    TextView chiHjTxt;
    @BindView(R.id.reason_tv)
    TextView reasonTv;
    @BindView(R.id.reason_edt)
    EditText reasonEdt;
    @BindView(R.id.submitApply_btn)
    Button submitApplyBtn;
    /**
     * Order being applied for; stays null when no arguments were set, and then no goods list or
     * totals are shown.
     */
    OrderListEntity.DataBean listBean;

    /**
     * Values go through the arguments bundle, so they are still there when the system recreates
     * the fragment; the order travels as a Serializable.
     */
    public static ReturnedGoodsFragment newInstance(int type, OrderListEntity.DataBean listBean) {

        ReturnedGoodsFragment fragment = new ReturnedGoodsFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putSerializable("listBean", listBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // type falls back to 0 when the key is absent, which matches no case in the switches.
            type = getArguments().getInt("type", 0);
            listBean = (OrderListEntity.DataBean) getArguments().getSerializable("listBean");
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_returnedgoods;
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        // The layout manager is set before any adapter, because RecyclerView lays out no rows
        // without one.
        rvChildListView.setLayoutManager(new LinearLayoutManager(mContext));

        switch (type) {
            case 1://退款
                reasonTv.setText(getString_tx(R.string.reasons_refund));
                metitle.setcTxt(getString_tx(R.string.apply_for_refund));
                break;
            case 2://退货
                reasonTv.setText(getString_tx(R.string.return_reason));
                metitle.setcTxt(getString_tx(R.string.apply_return));
                break;
            case 3://转货
                metitle.setcTxt(getString_tx(R.string.appl_exchange));
                reasonTv.setText(getString_tx(R.string.exchanging_goods));
                break;
            default:
                break;
        }
        if(listBean!=null) {
            ordersnTv.setText(getString_tx(R.string.order_number_tv) + listBean.ordersn);
            // One row per GoodsBean in listBean.goods, using the rechilditem layout.
            rvChildListView.setAdapter(new CommonAdapter<OrderListEntity.DataBean.GoodsBean>(mContext, R.layout.rechilditem, listBean.goods) {

                @Override
                protected void convert(ViewHolder holder, OrderListEntity.DataBean.GoodsBean goodsBean, int position) {
                    // The row's quantity area is forced visible, and the count is shown as "x"
                    // followed by the total.
                    holder.setVisible(R.id.num_show_relayout, true);
                    holder.setText(R.id.goods_name, goodsBean.title);
                    holder.setText(R.id.goods_number, "x" + goodsBean.total);
                    holder.setText(R.id.goods_price, NumberUtils.formatPrice(goodsBean.marketprice));
                    Glide.with(mContext).load(goodsBean.thumb)
                            .error(R.mipmap.ic_launcher)
                            .into((ImageView) holder.getView(R.id.goods_img));
                }
            });
            // Example: goods with totals 2 and 3 give Sum 5, so the label reads the common text,
            // then 5, then the goods_num text, then the formatted order price.
            chiHjTxt.setText(getString_tx(R.string.common) + Sum(listBean.goods) + getString_tx(R.string.goods_num) + NumberUtils.formatPrice(listBean.price));
        }
    }

    /**
     * 计算数量
     */
    public int Sum(List<OrderListEntity.DataBean.GoodsBean> goods) {
        // Adds each item's total; an empty list yields 0.
        int sum = 0;
        for (int i = 0; i < goods.size(); i++) {
            sum += goods.get(i).total;
        }
        return sum;
    }

    @OnClick(R.id.submitApply_btn)
    public void onClick() {
        // Checks are ordered: an empty reason gets its own prompt; otherwise a reason shorter than
        // 5 characters is refused, so "abcd" (length 4) is rejected and "abcde" is submitted.
        // Spaces count toward the length.
        if (TextUtils.isEmpty(reasonEdt.getText().toString())) {
            toast(getString_tx(R.string.reasons_application));
        } else if (reasonEdt.getText().toString().length() < 5) {
            toast("最少为5个字符");
        } else {
            // The dialog is shown before the request, and both onSuccess and onError dismiss it.
            showProgressDialog(getString_tx(R.string.submission));
            SubmitData();
        }
    }

    /**
     * 提交数据
     */
    private void SubmitData() {
        // Request body: a=myorder, the order id, op chosen from type, and the reason under the key
        // rsreson, with every key sent exactly as written.
        HashMap<String, String> params = new HashMap<>();
        params.put("a", "myorder");
        params.put("orderid", listBean.id);
        switch (type) {
            case 1:
                params.put("op", "returnpay");//退款
                break;
            case 2:
                params.put("op", "returngood");//退货
                break;
            case 3:
                params.put("op", "resendgood");//转货
                break;
            default:
                break;
        }
        params.put("rsreson", reasonEdt.getText().toString());
        // The request runs asynchronously; JsonCallback parses the reply into a Result whose code
        // and message drive the branches below.
        postData("https://vip.shop.example/api.php", params).execute(new JsonCallback<Result<String>>() {
            @Override
            public void onSuccess(final Result<String> stringResult, Call call, Response response) {
                dismissProgressDialog();
                // Only code 200 counts as success; any other code just toasts the server's message
                // and leaves the screen open.
                if (stringResult.code == 200) {
                    // Both dialog buttons do the same thing: post ORDERUPDATE so subscribers
                    // refresh, finish the details screen if it exists, then finish the host.
                    // Because setCancelable(false) is set, one of these buttons is the only way
                    // out.
                    msgDialogBuilder(stringResult.message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            EventBus.getDefault().post(new MyEvtnTools(MeventKey.ORDERUPDATE));
                            if (OrderDetailsFragment.instance != null) {
                                OrderDetailsFragment.instance.finish();
                            }
                            mContext.finish();
                        }
                    }).setNegativeButton(getString_tx(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            EventBus.getDefault().post(new MyEvtnTools(MeventKey.ORDERUPDATE));
                            if (OrderDetailsFragment.instance != null) {
                                OrderDetailsFragment.instance.finish();
                            }
                            mContext.finish();
                        }
                    }).setCancelable(false).show();
                } else {
                    toast(stringResult.message);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On a network or parse failure, the exception message is toasted and the progress
                // dialog is closed, so the user can press submit again.
                super.onError(call, response, e);
                toast(e.getMessage());
                dismissProgressDialog();
            }
        });
    }
}
