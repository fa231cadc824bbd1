/*
 * Form for adding or editing a shipping address; the "Tag" intent extra chooses the mode. initView
 * fills the fields in edit mode, and initDatas parses the bundled city XML into provinceList. The
 * address row sends that list to RegionsListActivity, which returns region ids through
 * onActivityResult. The submit button checks the inputs, then posts getRequestParams() and returns
 * result 200 to the caller when the server accepts.
 */
package com.gz.yhjy.fuc.user.act;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BaseActivity;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.tools.ImageManager;
import com.gz.yhjy.common.tools.NumberUtils;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.user.citypicker.XmlParserHandler;
import com.gz.yhjy.fuc.user.citypicker.model.ProvinceModel;
import com.gz.yhjy.fuc.user.entity.AddEntity;
import com.gz.yhjy.fuc.user.entity.AddressListEnt;
import com.jaeger.library.StatusBarUtil;

import java.io.InputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import okhttp3.Call;
import okhttp3.Response;

/**
 * <p>
 * 描述：添加/修改收货地址</p>
 */
public class AddShipActivity extends BaseActivity {
    @BindView(R.id.add_ship_name)
    EditText mAddShipName;
    @BindView(R.id.add_ship_tel)
    EditText tel;
    @BindView(R.id.view_div)
    View viewDiv;
    @BindView(R.id.add_ship_address)
    TextView address;
    @BindView(R.id.idadd_layout)
    LinearLayout idaddLayout;
    @BindView(R.id.add_ship_detail_address)
    EditText detailAddress;
    @BindView(R.id.add_ship_code)
    EditText code;
    @BindView(R.id.checkbox)
    ToggleButton checkbox;//是否是默认
    @BindView(R.id.add_bt)
    Button addBt;
    @BindView(R.id.metitle)
    MeTitle metitle;
    @BindView(R.id.activity_add_ship)
    LinearLayout activityAddShip;
    Intent intent;//接受跳转时的值
    /**
     * The string "upData" means edit mode; any other value means adding a new address.
     */
    public String Tag;//操作的行为
    /**
     * Set only in edit mode; getRequestParams reads its id only under the same "upData" check.
     */
    AddressListEnt.DataBean dataBean;
    private boolean isAdd = true;//判断是否需要添加
    /**
     * Sent as "isdefault", as "1" or "0". Editing starts it from the address's own flag; after
     * that only the toggle's listener changes it.
     */
    private int isDefaut = 1; //表示默认收货地址 1是  0否
    /**
     * Stays null if reading or parsing the asset fails, because initDatas catches every Throwable.
     */
    List<ProvinceModel> provinceList = null;
    /**
     * These three region values start as "0" and are replaced either by the edited address or by
     * the picker's result ids.
     */
    private String province = "0";// 省份的选择值
    private String city = "0"; // 城市的选择值
    private String district = "0";// 区县的选择值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ship);
        ButterKnife.bind(this);
        initView();
        initDatas();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucent(this, 50);

    }

    private void initView() {

        intent = getIntent();
        Tag = intent.getStringExtra("Tag");

        // The caller must pass a "Tag" extra, because equals is called on it directly.
        if (Tag.equals("upData")) {      //修改状态的处理
            dataBean = (AddressListEnt.DataBean) intent.getSerializableExtra("data");
            mAddShipName.setText(dataBean.realname);
            tel.setText(dataBean.mobile);
            // The display text joins the three region fields with no separator.
            address.setText(dataBean.province + dataBean.city + dataBean.area);
            detailAddress.setText(dataBean.address);
            province = dataBean.province;
            city = dataBean.city;
            district = dataBean.area;
            // This runs before the listener is added below, so setChecked in this block cannot
            // overwrite isDefaut; in add mode the box is checked and isDefaut keeps its starting
            // 1, so the two agree.
            isDefaut = dataBean.isdefault;
            metitle.setcTxt(getString_tx(R.string.modify_address));
            if (dataBean.isdefault == 1) {
                checkbox.setChecked(true);
            }
        } else {
            checkbox.setChecked(true);

        }
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isDefaut = 1;
                } else {
                    isDefaut = 0;
                }
            }
        });

    }

    private void initDatas() {
        AssetManager assets = ImageManager.mContext.getAssets();
        try {
            // Parses assets/city_data.xml with SAX; XmlParserHandler gathers the province tree
            // that getDataList returns.
            InputStream input = assets.open("city_data.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // 解析xml
            SAXParser parser = spf.newSAXParser();
            XmlParserHandler handler = new XmlParserHandler();
            parser.parse(input, handler);
            input.close();
            // 获取解析出来的数据
            provinceList = handler.getDataList();

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * The checkbox is bound here but has no case in the switch, so tapping it does nothing in this
     * method; its listener in initView records the state.
     */
    @OnClick({R.id.add_ship_address, R.id.checkbox, R.id.add_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_ship_address:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Sends the parsed province list to the picker, which may be null if parsing
                // failed.
                bundle.putSerializable("citydata", (Serializable) provinceList);
                intent.putExtras(bundle);
                intent.setClass(this, RegionsListActivity.class);
                // onActivityResult tests only the result code 200, not this request code 200.
                startActivityForResult(intent, 200);
                break;
            case R.id.add_bt:
                addOP();
                break;
        }
    }

    //添加，修改操作
    private void addOP() {
        // The checks run in order and only the first failing one shows a message, always anchored
        // to the name field; only when all pass is a request sent.
        if (mAddShipName.getText().toString().isEmpty()) {
            snackBar(mAddShipName, getString(R.string.pi_name));
        } else if (tel.getText().toString().isEmpty()) {
            snackBar(mAddShipName, getString(R.string.pi_bank_tel));
        } else if (!NumberUtils.isMobileNum(tel.getText().toString())) {
            snackBar(mAddShipName, getString(R.string.true_tel));
        } else if (address.getText().toString().isEmpty()) {
            snackBar(mAddShipName, getString(R.string.pi_ship_address));
        } else if (detailAddress.getText().toString().isEmpty()) {
            snackBar(mAddShipName, getString(R.string.pi_ship_detail_address));
        } else {
            // Both modes send the same request; only the progress text differs, with edit mode
            // using the modification message.
            if (Tag.equals("upData")) {
                showProgressDialog(getString_tx(R.string.data_modification));
                addPostData();
            } else {
                showProgressDialog();
                addPostData();
            }
        }
    }

    private void addPostData() {
        postData("https://shop.example/api.php", getRequestParams())
                .execute(new JsonCallback<Result<AddEntity>>() {
                    @Override
                    public void onSuccess(Result<AddEntity> addEntityResult, Call call, Response response) {
                        dismissProgressDialog();
                        // Only code 200 counts as success: the server message is shown, the result
                        // is set to 200 for the opening screen and the form closes. Any other code
                        // shows the message and leaves the form open for another try.
                        if (addEntityResult.code == 200) {
                            toast(addEntityResult.message);
                            setResult(200);
                            finish();
                        } else {
                            toast(addEntityResult.message);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissProgressDialog();
                        toast(e.getMessage());
                    }
                });

    }

    /**
     * Builds the form body. In both modes "a" is "address" and "op" is "add"; edit mode only adds
     * "id". Example: editing an address stored with isdefault 0 and then switching the toggle on
     * sends "isdefault"="1" along with that address's id.
     */
    public HashMap<String, String> getRequestParams() {
        HashMap<String, String> params = new HashMap<>();
        if (Tag.equals("upData")) {
            params.put("id", dataBean.id);
        }
        params.put("province", province);
        params.put("city", city);
        params.put("area", district);
        params.put("a", "address");
        params.put("op", "add");
        params.put("realname", mAddShipName.getText().toString());
        params.put("mobile", tel.getText().toString());
        params.put("address", detailAddress.getText().toString());
        params.put("isdefault", isDefaut + "");
        return params;
    }
    // 选择了具体地址
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 200 from the picker replaces the shown address text and the three region ids
        // that getRequestParams sends.
        if (resultCode == 200) {
            address.setText(data.getStringExtra("address"));
            province = data.getStringExtra("pro_add_id");
            city = data.getStringExtra("city_add_id");
            district = data.getStringExtra("area_add_id");
        }
    }
}
