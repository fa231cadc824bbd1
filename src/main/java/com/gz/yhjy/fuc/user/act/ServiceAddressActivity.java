/*
 * Shows the user's saved addresses in a pull-to-refresh list and lets them delete one, edit one,
 * add a new one or mark one as default. Each change is a POST, and on a 200 reply its handler
 * calls getAddlistData again, so the list is rebuilt from the server's answer rather than edited
 * locally. list is the one store shared by the fetch, the adapter and the click handlers;
 * getAddlistData replaces its contents and then notifies the adapter. When started with Tag
 * "PlaceOrderFragment", tapping a row also hands that address back to the caller and closes the
 * screen.
 */
package com.gz.yhjy.fuc.user.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BaseActivity;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.user.entity.AddressListEnt;
import com.gz.yhjy.fuc.user.entity.DelAddentity;
import com.gz.yhjy.fuc.user.entity.SetdefaultAddEnt;
import com.jaeger.library.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/*服务地址页面*/
public class ServiceAddressActivity extends BaseActivity{

    @BindView(R.id.function_list)
    XRecyclerView functionList;
    @BindView(R.id.address_btn)
    TextView addressBtn;
    @BindView(R.id.activity_service_address)
    LinearLayout activityServiceAddress;
    @BindView(R.id.metitle)
    MeTitle metitle;
    /**
     * Mode flag read from the "Tag" intent extra in baseInit; initData compares it with
     * "PlaceOrderFragment" to decide whether rows act as a picker.
     */
    private String Tag;
    CommonAdapter<AddressListEnt.DataBean> adapter;
    /**
     * Backing list given to the adapter by reference. New server data reaches the screen by
     * clearing and refilling this list and then notifying the adapter.
     */
    List<AddressListEnt.DataBean> list = new ArrayList<>();
    private int isDefaut = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_address);
        ButterKnife.bind(this);
        baseInit();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucent(this,50);
    }

    private void baseInit(){
        metitle.setlImgClick(view -> finish());
        Tag = getIntent().getStringExtra("Tag");

        functionList.setLayoutManager(new LinearLayoutManager(this));
        // Only pull-to-refresh is used. Load-more is off, so onLoadMore stays empty and every
        // fetch reloads the whole list.
        functionList.setLoadingMoreEnabled(false);
        functionList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getAddlistData();
            }

            @Override
            public void onLoadMore() {

            }
        });

        // The adapter must exist before the first fetch, because getAddlistData's success handler
        // calls adapter.notifyDataSetChanged().
        initData();
        getAddlistData();
    }

    /*获取地址*/
    private void getAddlistData() {
        postData(getaddPra()).execute(new JsonCallback<Result<List<AddressListEnt.DataBean>>>() {
            @Override
            public void onSuccess(Result<List<AddressListEnt.DataBean>> listResult, Call call, Response response) {
                // Ends the refresh spinner before the code is checked, so a non-200 reply does not
                // leave the header stuck.
                functionList.refreshComplete();
                if(listResult.code==200){
                    // On a 200 reply the old rows are cleared first. A null or empty data list
                    // therefore leaves the screen empty and shows the no-address toast.
                    list.clear();
                    if(listResult.data!=null&&listResult.data.size()>0){
                        list.addAll(listResult.data);
                    }else {
                        toast("您还没有添加收货地址");
                    }
                    adapter.notifyDataSetChanged();
                }else {
                    // A non-200 reply keeps the rows already shown and only displays the server's
                    // message.
                    toast(listResult.message);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                functionList.refreshComplete();
                toast(e.getMessage());
            }
        });
    }

    /*参数*/
    public HashMap<String,String> getaddPra() {
        // Request fields for the list call are a=address and op=list. Unlike the default and
        // remove calls below, it carries no id.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("a", "address");
        hashMap.put("op", "list");
        return hashMap;
    }

    private void initData() {
        functionList.setAdapter(adapter = new CommonAdapter<AddressListEnt.DataBean>(ServiceAddressActivity.this, R.layout.item_address, list) {
            @Override
            protected void convert(ViewHolder holder, AddressListEnt.DataBean dataBean, int position) {
                // The four parts are joined with no separator. For example, "A" + "B" + "C" + "12
                // Road" is shown as "ABC12 Road".
                holder.setText(R.id.address, dataBean.province + dataBean.city + dataBean.area + dataBean.address);
                holder.setText(R.id.tel, dataBean.mobile);
                holder.setText(R.id.user, dataBean.realname);
                // An isdefault value of 1 marks the default address; any other value shows the box
                // unchecked.
                if(dataBean.isdefault==1){
                    holder.setChecked(R.id.add_check,true);
                }else {
                    holder.setChecked(R.id.add_check,false);
                }
                holder.setOnClickListener(R.id.del_add_btn, view -> {
                    // The id is read from list at position - 1, with position taken as one ahead
                    // of the list index because XRecyclerView places its refresh header before the
                    // rows.
                    DelAddData(list.get(position-1).id);
                });
                holder.setOnClickListener(R.id.addr_edit, view -> {
                    Bundle bundle = new Bundle();
                    // Opens the form with Tag "upData" and the whole row under "data". The add
                    // button below uses Tag "isAdd" and sends no row.
                    bundle.putString("Tag","upData");
                    bundle.putSerializable("data",dataBean);
                    openActivity(AddShipActivity.class, bundle);
                });

                CheckBox add_check = holder.getView(R.id.add_check);
                add_check.setOnClickListener(view -> {
                    // The box has already toggled when the click arrives. Checking an unchecked
                    // box asks the server to make this address the default, and the reload that
                    // follows redraws every box from isdefault.
                    if(add_check.isChecked()){
                        setDefault(list.get(position-1).id);
                    }else {
                        // Tapping the box that is already default would uncheck it. It is
                        // re-checked, so the default can only move to another address and is never
                        // cleared.
                        add_check.setChecked(true);
                    }
                });
            }
        });
        adapter.notifyDataSetChanged();
        // Picker mode: a row tap returns an address only when the screen was launched with Tag
        // "PlaceOrderFragment". Otherwise rows react only through their own buttons.
        if(Tag.equals("PlaceOrderFragment")){
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    Intent intent=new Intent();
                    Bundle bundle=new Bundle();
                    // Uses the same position - 1 offset as convert, so position 1 is the first
                    // address in list.
                    bundle.putSerializable("dataBean",list.get(position-1));
                    intent.putExtras(bundle);
                    // The caller reads back result code 200 with the address under "dataBean", and
                    // this screen closes at once.
                    setResult(200, intent);
                    finish();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }
    }

    /*设置默认*/
    final void setDefault(String id) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("a", "address");
        hashMap.put("op", "default");
        // Marks one address as default by id. On a 200 reply the list is fetched again, so the
        // checked box moves to the new default.
        hashMap.put("id", id);
        postData("https://api.shop.example/api.php", hashMap).execute(new JsonCallback<Result<SetdefaultAddEnt>>() {
            @Override
            public void onSuccess(Result<SetdefaultAddEnt> setdefaultAddEntResult, Call call, Response response) {
                if (setdefaultAddEntResult.code == 200) {
                    toast(setdefaultAddEntResult.message);
                    getAddlistData();
                } else {
                    toast(setdefaultAddEntResult.message);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                toast(e.getMessage());
            }
        });
    }

    /*删除地址*/
    final void DelAddData(String id) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("a", "address");
        hashMap.put("op", "remove");
        hashMap.put("id", id);
        postData("https://api.shop.example/api.php", hashMap).execute(new JsonCallback<Result<DelAddentity>>() {
            @Override
            public void onSuccess(Result<DelAddentity> delAddentityResult, Call call, Response response) {
                // Only a 200 reply triggers the reload; on any other reply the row stays visible
                // and the server's message is shown.
                if (delAddentityResult.code == 200) {
                    toast(delAddentityResult.message);
                    getAddlistData();
                } else {
                    toast(delAddentityResult.message);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                toast(e.getMessage());
            }
        });
    }

    @OnClick(R.id.address_btn)
    public void onClick() {
        Bundle bundle = new Bundle();
        bundle.putString("Tag","isAdd");
        openActivity(AddShipActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returning screen that reports result code 200 triggers a reload. Any other code, such
        // as a plain back press, leaves the list as it is.
        if(resultCode==200){
            getAddlistData();
        }
    }
}
