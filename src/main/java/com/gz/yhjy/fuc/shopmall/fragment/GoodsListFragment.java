/*
 * Shows a two-column grid of goods loaded page by page from a remote shop API. Four header buttons
 * pick the sort field and flip it between ascending and descending order. Arguments stored by
 * newInstance are read back in onCreate, then combined by goodspar with the shared fields sort,
 * sorttype and Page into each request. baseInit builds the grid, the pull handlers and the
 * adapter, then taps the first sort button itself, so the first load goes through onClick,
 * SortionImgStatus and getGoodsListData like any later sort change. Responses replace or extend
 * beanList, which the adapter renders.
 */
package com.gz.yhjy.fuc.shopmall.fragment;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.baseFragment.BaseFragment;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.config.Constants;
import com.gz.yhjy.common.tools.ImageManager;
import com.gz.yhjy.common.tools.NumberUtils;
import com.gz.yhjy.common.tools.Tools;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.base.act.CommonNoTitleActivity;
import com.gz.yhjy.fuc.base.entity.TitleEntity;
import com.gz.yhjy.fuc.base.entity.FragFlag;
import com.gz.yhjy.fuc.main.utils.ConverUtil;
import com.gz.yhjy.fuc.shopmall.entity.GoodsListDataentity;
import com.jakewharton.rxbinding2.view.RxView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.functions.Consumer;
import okhttp3.Call;
import okhttp3.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GoodsListFragment extends BaseFragment {

    @BindView(R.id.metitle)
    MeTitle metitle;

    @BindView(R.id.tv_global)
    TextView tvGlobal;
    @BindView(R.id.img_global)
    ImageView imgGlobal;
    @BindView(R.id.btn_global)
    RelativeLayout btnGlobal;
    @BindView(R.id.tv_salse_volume)
    TextView tvSalseVolume;
    @BindView(R.id.img_tv_salse)
    ImageView imgTvSalse;
    @BindView(R.id.btn_salse_volume)
    RelativeLayout btnSalseVolume;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.img_price)
    ImageView imgPrice;
    @BindView(R.id.btn_price)
    RelativeLayout btnPrice;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.img_filter)
    ImageView imgFilter;
    @BindView(R.id.btn_filter)
    RelativeLayout btnFilter;
    @BindView(R.id.function_list)
    RecyclerView functionList;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them;
     * changing one side without the other leaves the matching field null.
     */
    private static final String ARG_PARAM1 = "categoryid";
    private static final String ARG_PARAM2 = "child_ccateid";
    private static final String ARG_PARAM3 = "mid";
    private static final String par_mode = "mode";

    private String categoryid;
    private String ccate_id;
    /**
     * Selects the filter parameter goodspar sends: SEARCH sends categoryid as a keyword, CHILD
     * sends ccate_id, and any other mode sends categoryid as the parent category.
     */
    Constants.RequestMode mode;

    /**
     * Per-button direction flags: true means the next tap on that button chooses ascending order,
     * false means descending. Each button keeps its own flag, so switching away and back continues
     * from that button's last direction.
     */
    private boolean iSfirs = true;
    private boolean iSsecond = true;
    private boolean iSthird = true;
    private boolean iSFour = true;
    private String mid;//商城ID 当mid不为空时 取该商城的商品

    private String sort = "asc";//排序方式。
    private int sorttype = 1;//排序类型

    /**
     * 1-based page number sent as p. It is reset to 1 on every refresh and sort change,
     * incremented before each load-more request, and stepped back when a load-more page comes back
     * empty.
     */
    int Page = 1;

    /**
     * Backing list for commonAdapter, mutated in place and followed by notifyDataSetChanged, which
     * is how new results reach the grid.
     */
    List<GoodsListDataentity.DataBean> beanList = new ArrayList<>();
    CommonAdapter<GoodsListDataentity.DataBean> commonAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_goodslist;
    }

    /**
     * Packs the four values into the arguments bundle rather than fields, because Android
     * recreates a fragment through the empty constructor and only its arguments come back.
     */
    public static GoodsListFragment newInstance(String categoryid, String child_ccateid, Constants.RequestMode mode, String mid) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, categoryid);
        args.putString(ARG_PARAM2, child_ccateid);
        args.putSerializable(par_mode,mode);
        args.putString(ARG_PARAM3, mid);
        fragment.setArguments(args);
        return fragment;
    }

    public GoodsListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryid = getArguments().getString(ARG_PARAM1);
            ccate_id = getArguments().getString(ARG_PARAM2);
            mode = (Constants.RequestMode) getArguments().getSerializable(par_mode);
            mid = getArguments().getString(ARG_PARAM3);
        }
    }

    public static Activity instance = null;

    @Override
    protected void baseInit() {
        super.baseInit();
        // Each baseInit overwrites this shared static with the current fragment's activity;
        // onDestroy clears it.
        instance = mContext;
        // The title's left image finishes the whole host activity, not just this fragment.
        metitle.setlImgClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.finish();
            }
        });

        // Two columns, with gaps supplied by SpaceItemDecoration as 10 pixels per side.
        functionList.setLayoutManager(new GridLayoutManager(mContext, 2));
        functionList.addItemDecoration(new SpaceItemDecoration(10));
        initLoadingView(functionList);
        // English text gets smaller 12sp header labels.
        if (isen_US()) {
            tvGlobal.setTextSize(12);
            tvSalseVolume.setTextSize(12);
            tvPrice.setTextSize(12);
            tvFilter.setTextSize(12);
        }

        // Pull-down restarts at page 1 in FRIST mode, which replaces the list. Pull-up advances
        // Page first and then appends, e.g. Page 2 becomes 3 and the request sends p=3.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                Page = 1;
                getGoodsListData(Constants.RequestMode.FRIST);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                Page++;
                getGoodsListData(Constants.RequestMode.LOAD_MORE);
            }
        });

        initSetAdapter();
        // Posted so the tap runs after baseInit returns. Going through the button's click handler
        // makes the first load use that button's state: with iSfirs initially true, it loads
        // sorttype 1 ascending from page 1 and shows the up arrow.
        btnGlobal.post(new Runnable() {
            @Override
            public void run() {
                btnGlobal.performClick();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only while it still holds this fragment's activity, so a value written by a
        // newer fragment's baseInit survives this fragment's destruction.
        if (instance == mContext) instance = null;
    }

    private void initSetAdapter() {
        // Each cell binds one DataBean from beanList into the item_main_shop_recomment layout.
        functionList.setAdapter(commonAdapter = new CommonAdapter<GoodsListDataentity.DataBean>(mContext, R.layout.item_main_shop_recomment, beanList) {
            @Override
            protected void convert(final ViewHolder holder, GoodsListDataentity.DataBean dataBean, final int position) {

                ImageView goods_img = holder.getView(R.id.goods_img);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) goods_img.getLayoutParams();
                // Image height is half the screen width plus a converted dp offset, so each of the
                // two columns shows a roughly square image; e.g. a 1080px wide screen gives about
                // 540px.
                params.height = (Tools.getScreenWidth(mContext) / 2) + ConverUtil.dp2px(mContext, 0);
                goods_img.setLayoutParams(params);
                ImageManager.loadUrlImage(dataBean.thumb, holder.getView(R.id.goods_img));
                holder.setText(R.id.price_rs, NumberUtils.formatPrice(dataBean.marketprice));
                holder.setText(R.id.name_rs, dataBean.title);
                TextView textView = holder.getView(R.id.original_price);
                // Strike-through is added to the paint's existing flags.
                textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                textView.setText(NumberUtils.formatPrice(dataBean.productprice));

                // throttleFirst passes the first tap and drops further taps for two seconds, so a
                // quick double tap opens the details screen once. The goods id is read from
                // beanList at the bound position.
                RxView.clicks(holder.getConvertView())
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.GoodsDetailsFragment), beanList.get(position).id);
                            }
                        });
            }
        });

        commonAdapter.notifyDataSetChanged();
    }

    /**
     * Each branch flips its own direction flag, sets the arrow on the tapped button and the sort
     * string, then records the sort field; the filter button uses sorttype 0. Example: the first
     * tap on price gives sort asc with sorttype 3, and a second tap gives desc.
     */
    @OnClick({R.id.btn_global, R.id.btn_salse_volume, R.id.btn_price, R.id.btn_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_global:
                if (iSfirs) {
                    iSfirs = false;
                    imgGlobal.setImageResource(R.mipmap.sort_button_price_up);
                    sort = "asc";
                } else {
                    iSfirs = true;
                    imgGlobal.setImageResource(R.mipmap.sort_button_price_down);
                    sort = "desc";
                }
                sorttype = 1;
                SortionImgStatus(sorttype);
                break;
            case R.id.btn_salse_volume:

                if (iSsecond) {
                    iSsecond = false;
                    imgTvSalse.setImageResource(R.mipmap.sort_button_price_up);
                    sort = "asc";
                } else {
                    iSsecond = true;
                    imgTvSalse.setImageResource(R.mipmap.sort_button_price_down);
                    sort = "desc";
                }
                sorttype = 2;
                SortionImgStatus(sorttype);

                break;
            case R.id.btn_price:
                if (iSthird) {
                    iSthird = false;
                    imgPrice.setImageResource(R.mipmap.sort_button_price_up);
                    sort = "asc";
                } else {
                    iSthird = true;
                    imgPrice.setImageResource(R.mipmap.sort_button_price_down);
                    sort = "desc";
                }
                sorttype = 3;
                SortionImgStatus(sorttype);
                break;
            case R.id.btn_filter:
                if (iSFour) {
                    iSFour = false;
                    imgFilter.setImageResource(R.mipmap.sort_button_price_up);
                    sort = "asc";
                } else {
                    iSFour = true;
                    imgFilter.setImageResource(R.mipmap.sort_button_price_down);
                    sort = "desc";
                }
                sorttype = 0;
                SortionImgStatus(sorttype);
                break;
        }
    }

    /**
     * Resets the arrows of the buttons not chosen to the neutral icon, leaving the tapped button's
     * arrow as onClick set it, and colours only the chosen label red. Every call ends by reloading
     * page 1, so a sort change replaces the list once the new first page has items.
     */
    private void SortionImgStatus(int sortType) {
        switch (sortType) {
            case 0:
                imgGlobal.setImageResource(R.mipmap.sort_button_price);
                imgTvSalse.setImageResource(R.mipmap.sort_button_price);
                imgPrice.setImageResource(R.mipmap.sort_button_price);

                tvGlobal.setTextColor(getResources().getColor(R.color.black));
                tvSalseVolume.setTextColor(getResources().getColor(R.color.black));
                tvPrice.setTextColor(getResources().getColor(R.color.black));
                tvFilter.setTextColor(getResources().getColor(R.color.red));
                break;
            case 1:

                imgTvSalse.setImageResource(R.mipmap.sort_button_price);
                imgPrice.setImageResource(R.mipmap.sort_button_price);
                imgFilter.setImageResource(R.mipmap.sort_button_price);

                tvGlobal.setTextColor(getResources().getColor(R.color.red));
                tvSalseVolume.setTextColor(getResources().getColor(R.color.black));
                tvPrice.setTextColor(getResources().getColor(R.color.black));
                tvFilter.setTextColor(getResources().getColor(R.color.black));
                break;
            case 2:
                imgGlobal.setImageResource(R.mipmap.sort_button_price);
                imgPrice.setImageResource(R.mipmap.sort_button_price);
                imgFilter.setImageResource(R.mipmap.sort_button_price);
                imgFilter.setImageResource(R.mipmap.sort_button_price);

                tvGlobal.setTextColor(getResources().getColor(R.color.black));
                tvSalseVolume.setTextColor(getResources().getColor(R.color.red));
                tvPrice.setTextColor(getResources().getColor(R.color.black));
                tvFilter.setTextColor(getResources().getColor(R.color.black));
                break;
            case 3:
                imgGlobal.setImageResource(R.mipmap.sort_button_price);
                imgTvSalse.setImageResource(R.mipmap.sort_button_price);
                imgFilter.setImageResource(R.mipmap.sort_button_price);
                imgFilter.setImageResource(R.mipmap.sort_button_price);
                imgFilter.setImageResource(R.mipmap.sort_button_price);

                tvGlobal.setTextColor(getResources().getColor(R.color.black));
                tvSalseVolume.setTextColor(getResources().getColor(R.color.black));
                tvPrice.setTextColor(getResources().getColor(R.color.red));
                tvFilter.setTextColor(getResources().getColor(R.color.black));
                break;
        }
        Page = 1;
        getGoodsListData(Constants.RequestMode.FRIST);
    }

    /**
     * FRIST re-enables load-more, which an earlier empty load-more page may have turned off, and
     * shows the loading view; LOAD_MORE keeps the current list visible. The callback branches on
     * the mode parameter, not the mode field.
     */
    final void getGoodsListData(final Constants.RequestMode mode) {
        if (mode == Constants.RequestMode.FRIST) {
            refreshLayout.setEnableLoadmore(true);
            showLoading();
        }
        postData("https://shop.example/api.php", goodspar()).execute(new JsonCallback<Result<List<GoodsListDataentity.DataBean>>>() {

            @Override
            public void onSuccess(Result<List<GoodsListDataentity.DataBean>> listResult, Call call, Response response) {
                try {
                    // Both are finished whichever gesture started the request. Exceptions here are
                    // swallowed so the result is still applied.
                    refreshLayout.finishRefreshing();
                    refreshLayout.finishLoadmore();
                } catch (Exception e) {

                }
                closeView();
                // Only code 200 counts as success. Any other code shows the server message both as
                // the empty view and as a toast.
                if (listResult.code == 200) {
                    if (mode == Constants.RequestMode.FRIST) {//页码第一页，先清除，再添加，没有数据显示无数据
                        if (listResult.data != null && listResult.data.size() > 0) {
                            // A non-empty first page replaces the whole list.
                            beanList.clear();
                            beanList.addAll(listResult.data);
                        } else {
                            showEmptyView(getString_tx(R.string.no_data));
                        }
                    } else if (mode == Constants.RequestMode.LOAD_MORE) {
                        if (listResult.data != null && listResult.data.size() > 0) {
                            beanList.addAll(listResult.data);
                        } else {
                            // An empty load-more page undoes the earlier Page++, e.g. requesting
                            // p=4 and getting nothing sets Page back to 3. It also disables
                            // load-more until the next FRIST request turns it back on.
                            Page--;
                            refreshLayout.setEnableLoadmore(false);
                            toast(getString_tx(R.string.data_loaded));
                        }
                    }
                    commonAdapter.notifyDataSetChanged();
                } else {
                    showEmptyView(listResult.message);

                    toast(listResult.message);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                toast(e.getMessage());
                // Retry from the error view restarts at page 1 with the current sort settings.
                showNetWorkError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Page = 1;
                        getGoodsListData(Constants.RequestMode.FRIST);
                    }
                });
            }
        });

    }


    /**
     * Builds the request form from the current fields, so sort, sorttype and Page must be set
     * before it runs. The direction key embeds the field number: sorttype 3, sort desc and Page 2
     * give sort=3, sortb3=desc, p=2, plus a=goodslist and one filter key.
     */
    public Map<String, String> goodspar() {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("a", "goodslist");
        if (mode==Constants.RequestMode.SEARCH){
            parmas.put("keyword", categoryid);
        }else if (mode==Constants.RequestMode.CHILD){
            parmas.put("ccate", ccate_id);
        }else {
            parmas.put("pcate", categoryid);
        }
        if (!mid.equals("")) {
            parmas.put("mid", mid);
        }
        parmas.put("sort", sorttype + "");
        parmas.put("sortb" + sorttype, sort);
        parmas.put("p", Page + "");
        return parmas;
    }

    /**
     * Gives every item space pixels on the left, right and bottom, and on top for all but adapter
     * position 0. In the two-column grid, the second item of the first row (position 1) therefore
     * sits one gap lower than the first.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildPosition(view) != 0)
                outRect.top = space;
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
        }
    }
}
