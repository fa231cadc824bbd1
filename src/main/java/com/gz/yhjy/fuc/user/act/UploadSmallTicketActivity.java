/*
 * Activity form for entering a receipt's details (store, last four card digits, consumption type,
 * date, amount, phone, signature and a photo) and posting them to the server. The Intent extra
 * "Tag" picks the mode: the value ReimbursementRecordFragment.Tag creates a new record, and any
 * other value edits the record passed as "dataBean". The photo comes from the camera or album
 * through the TakePhoto library, and takeSuccess writes its path into imgList and xptpEdt. On
 * submit, isEdtNull checks the required fields, then getRequestParams builds the form and PostData
 * sends it; a 200 reply returns result 200 and closes the screen.
 */
package com.gz.yhjy.fuc.user.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.DateTimePicker;
import cn.addapp.pickers.picker.SinglePicker;

import com.bumptech.glide.Glide;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BBActivity;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.tools.Tools;
import com.gz.yhjy.databinding.ActivityUploadSmallTicketBinding;
import com.gz.yhjy.fuc.shopmall.act.ViewPagerActivity;
import com.gz.yhjy.fuc.user.entity.XpContenEntity;
import com.gz.yhjy.fuc.user.fragment.ReimbursementRecordFragment;
import com.jaeger.library.StatusBarUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 *上传小票
 */
public class UploadSmallTicketActivity extends BBActivity<ActivityUploadSmallTicketBinding> implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Read from the Intent in initView and compared with ReimbursementRecordFragment.Tag in both
     * initView and getRequestParams to decide between creating and updating.
     */
    private String Tag;
    /**
     * Created lazily by getTakePhoto and then reused, so onActivityResult hands camera or album
     * results to the same instance that launched them.
     */
    private TakePhoto takePhoto;
    /**
     * Holds a TakePhoto call that invoke() paused while waiting for a permission answer;
     * onRequestPermissionsResult replays it.
     */
    private InvokeParam invokeParam;
    CommonAdapter<String> imgadapter;
    /**
     * Paths shown in the horizontal thumbnail list; every refill clears it first, and
     * getRequestParams encodes only its first entry.
     */
    List<String> imgList = new ArrayList<>();
    /**
     * Copied from the Intent and sent unchanged as the "xpid" parameter in both create and edit
     * requests.
     */
    private String xpid="";

    @Override
    protected void initView() {
        mBinding.xflxTv.setOnClickListener(view -> Consumption_Type());
        mBinding.xprqTv.setOnClickListener(view -> chooseDate());
        // The add button and the image field both open the same photo-source dialog.
        mBinding.addImg.setOnClickListener(view -> showPhoneDialog());
        mBinding.xptpEdt.setOnClickListener(view -> showPhoneDialog());
        // The request is sent only when every required field passes isEdtNull.
        mBinding.postBtn.setOnClickListener(view ->{
            if (isEdtNull()){
                PostData();
            }
        });
        Tag = getIntent().getStringExtra("Tag");
        xpid = getIntent().getStringExtra("xpid");
        // The adapter must exist before setXpDataShow runs, because that method calls
        // imgadapter.notifyDataSetChanged.
        initRvada();
        // Any Tag other than the record fragment's means editing: the title changes and, if a
        // record was passed, its fields are prefilled.
        if (!Tag.equals(ReimbursementRecordFragment.Tag)){
            mBinding.metitle.setcTxt(getString_tx(R.string.amend_small_ticket));
            dataBean = (XpContenEntity.DataBean) getIntent().getSerializableExtra("dataBean");
            if (dataBean!=null){
                setXpDataShow();
            }
        }
    }

    /**
     * Record being edited; in edit mode getRequestParams reads its id, so it must be set whenever
     * Tag differs from ReimbursementRecordFragment.Tag.
     */
    XpContenEntity.DataBean dataBean;
    /**
     * Copies each record field into its view, then replaces imgList with the single stored picture
     * reference so the thumbnail list shows it through Glide.
     */
    private void  setXpDataShow(){
        mBinding.shmcEdt.setText(dataBean.store_name);
        mBinding.shhEdt.setText(dataBean.store_num);
        mBinding.zdhEdt.setText(dataBean.terminal_num);
        mBinding.khh4wEdt.setText(dataBean.card_4);
        mBinding.xflxTv.setText(dataBean.consume_type);
        mBinding.pchTv.setText(dataBean.batch_num);
        mBinding.pzhTv.setText(dataBean.proof_num);
        mBinding.sqhTv.setText(dataBean.auth_num);
        mBinding.ckhTv.setText(dataBean.reference_num);
        mBinding.xprqTv.setText(dataBean.dateTime);
        mBinding.jyjeEdt.setText(dataBean.money);
        mBinding.lxdhEdt.setText(dataBean.phone);
        mBinding.xpqmEdt.setText(dataBean.signature);
        mBinding.xptpEdt.setText(dataBean.xp_pic);
        imgList.clear();
        imgList.add(dataBean.xp_pic);
        imgadapter.notifyDataSetChanged();
    }

    /**
     * 提交上传小票
     */
    private void PostData() {
        // The progress dialog is shown before the request and dismissed in both the success and
        // the error callback.
        showProgressDialog();
        postData(getRequestParams())
                .execute(new JsonCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> stringResult, Call call, Response response) {
                        dismissProgressDialog();
                        toast(stringResult.message);
                        // The server message is toasted for every reply, but only code 200 closes
                        // the form and returns 200 to the caller; any other code leaves the input
                        // in place for correction.
                        if (stringResult.code == 200) {
                            setResult(200);
                            finish();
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
     * Collects the raw text of every form view under its server key without trimming, so empty
     * optional fields are sent as empty strings.
     */
    public HashMap<String, String> getRequestParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("a", "scxp");
        map.put("xpid", xpid);
        map.put("store_name", mBinding.shmcEdt.getText().toString());//门店名
        map.put("store_num", mBinding.shhEdt.getText().toString());//商户号
        map.put("terminal_num", mBinding.zdhEdt.getText().toString());//终端号
        map.put("card_4", mBinding.khh4wEdt.getText().toString());//卡号后4位
        map.put("consume_type", mBinding.xflxTv.getText().toString());//消费类型
        map.put("batch_num", mBinding.pchTv.getText().toString());//批次号
        map.put("proof_num", mBinding.pzhTv.getText().toString());//凭证号
        map.put("auth_num", mBinding.sqhTv.getText().toString());//授权号
        map.put("reference_num", mBinding.ckhTv.getText().toString());//参考号

        map.put("dateTime", mBinding.xprqTv.getText().toString());//消费时间
        map.put("money", mBinding.jyjeEdt.getText().toString());//交易金额
        map.put("phone", mBinding.lxdhEdt.getText().toString());//手机号码
        map.put("signature", mBinding.xpqmEdt.getText().toString());//小票签名
        // Create mode always sends the first image as Base64. Edit mode sends op "update" with the
        // record id, and re-sends the image only when the image field no longer contains "http",
        // meaning a new local path from takeSuccess has replaced the stored reference.
        if (Tag.equals(ReimbursementRecordFragment.Tag)){
            map.put("op", "scxp");
            map.put("Upload_img", Tools.imageToBase64(imgList.get(0)));
        }else{
            map.put("op", "update");
            map.put("id", dataBean.id);
            if (!mBinding.xptpEdt.getText().toString().contains("http")){
                map.put("Upload_img", Tools.imageToBase64(imgList.get(0)));
            }
        }
        return map;
    }

    /**
     * Checks the required fields in a fixed order and stops at the first empty one because of the
     * else-if chain, so only one error shows at a time. Editable fields get an inline error; the
     * type, date and image fields, which are filled by pickers, get a toast instead. The store
     * number, terminal, batch, proof, authorization and reference fields are optional.
     */
    public boolean isEdtNull() {
        boolean isok = true;
        if (TextUtils.isEmpty(mBinding.shmcEdt.getText().toString())) {
            mBinding.shmcEdt.setError(getString(R.string.this_is_required));
            isok = false;
        } else if (TextUtils.isEmpty(mBinding.khh4wEdt.getText().toString())) {
            mBinding.khh4wEdt.setError(getString(R.string.this_is_required));
            isok = false;
        } else if (TextUtils.isEmpty(mBinding.xflxTv.getText().toString())) {
            toast(getString_tx(R.string.consumption_type));
            isok =false;
        } else if (TextUtils.isEmpty(mBinding.xprqTv.getText().toString())) {
            toast(getString_tx(R.string.date_small_ticket));
            isok =false;
        } else if (TextUtils.isEmpty(mBinding.jyjeEdt.getText().toString())) {
            mBinding.jyjeEdt.setError(getString(R.string.this_is_required));
            isok = false;
        } else if (TextUtils.isEmpty(mBinding.lxdhEdt.getText().toString())) {
            mBinding.lxdhEdt.setError(getString(R.string.this_is_required));
            isok = false;
        } else if (TextUtils.isEmpty(mBinding.xpqmEdt.getText().toString())) {
            mBinding.xpqmEdt.setError(getString(R.string.this_is_required));
            isok = false;
        }
        else if (TextUtils.isEmpty(mBinding.xptpEdt.getText().toString())) {
            toast(getString_tx(R.string.pscxptp));
            isok = false;
        }
        return isok;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_small_ticket;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucent(this, 50);
    }

    /**
     * 描   述：选择日期
     */
    private void chooseDate() {
        // The selectable range runs from today's month and day one year back through December 31
        // of next year, with the current moment preselected.
        DateTimePicker picker = new DateTimePicker(this, 3);
        picker.setCanLoop(false);
        picker.setWheelModeEnable(true);
        //设置头部布局间距
        picker.setTopPadding(15);
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added: January, reported as 0, becomes 1 to match
        // the picker's range and selection values.
        int month = c.get(Calendar.MONTH) + 1;
        int date = c.get(Calendar.DATE);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        picker.setDateRangeStart(year - 1, month, date);
        picker.setDateRangeEnd(year + 1, 12, 31);
        picker.setTimeRangeStart(0, 0);
        picker.setTimeRangeEnd(23, 59);
        picker.setSelectedItem(year, month, date, hour, minute);
        picker.setWeightEnable(true);
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // Stored as "year-month-day hour:minute" using the picker's strings; this text is
                // sent as dateTime and must be non-empty to pass validation.
                mBinding.xprqTv.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);
            }
        });
        // Keeps the title showing the live selection while scrolling; each callback uses the value
        // just wheeled for its own field and the picker's current selection for the rest.
        picker.setOnWheelListener(new DateTimePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay() + " " + picker.getSelectedHour() + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay() + " " + picker.getSelectedHour() + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day + " " + picker.getSelectedHour() + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onHourWheeled(int index, String hour) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay() + " " + hour + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onMinuteWheeled(int index, String minute) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay() + " " + picker.getSelectedHour() + ":" + minute);
            }
        });
        picker.show();
    }

    /**
     * 描   述：消费类型
     */
    private void Consumption_Type() {
        // The seven labels come from string resources, and the picked label text itself, not its
        // index, goes into xflxTv and is sent as consume_type, so the value sent follows the app's
        // current language.
        List<String> consumeTypes = new ArrayList<>();
        consumeTypes.add(getString_tx(R.string.delicious_food));
        consumeTypes.add(getString_tx(R.string.hotel));
        consumeTypes.add(getString_tx(R.string.recreation_entertainment));
        consumeTypes.add(getString_tx(R.string.tourism));
        consumeTypes.add(getString_tx(R.string.life_service));
        consumeTypes.add(getString_tx(R.string.beauty));
        consumeTypes.add(getString_tx(R.string.other));
        SinglePicker picker = new SinglePicker<>(this, consumeTypes);
        picker.setCanLoop(true);//不禁用循环
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(50);
        picker.setTopLineColor(0xFF33B5E5);
        picker.setTopLineHeight(1);
        picker.setTitleText(getString_tx(R.string.please_choose));
        picker.setTitleTextColor(0xFF999999);
        picker.setTitleTextSize(12);
        picker.setCancelTextColor(0xFF33B5E5);
        picker.setCancelTextSize(13);
        picker.setSubmitTextColor(0xFF33B5E5);
        picker.setSubmitTextSize(13);
        picker.setSelectedTextColor(0xFFEE0000);
        picker.setUnSelectedTextColor(0xFF999999);
        LineConfig config = new LineConfig();
        config.setColor(0xFFEE0000);
        config.setAlpha(140);
        config.setRatio((float) (1.0 / 8.0));
        picker.setLineConfig(config);

        picker.setItemWidth(200);
        picker.setBackgroundColor(0xFFE1E1E1);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {

            @Override
            public void onItemPicked(int index, String item) {
                // Only the picked text is kept; the index is ignored.
                mBinding.xflxTv.setText(item);
            }
        });
        picker.show();

    }

    /**
     * 初始化横向RecyclerView
     */
    private void initRvada() {
        // Horizontal layout so thumbnails line up in one row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvChildListView.setLayoutManager(linearLayoutManager);
        mBinding.rvChildListView.setAdapter(imgadapter = new CommonAdapter<String>(UploadSmallTicketActivity.this, R.layout.item_evorder_imglist, imgList) {
            @Override
            protected void convert(ViewHolder holder, String path, int position) {
                // Glide loads either a local path or a stored reference, and falls back to the
                // launcher icon if loading fails.
                Glide.with(mContext).load(path)
                        .error(R.mipmap.ic_launcher)
                        .into((ImageView) holder.getView(R.id.title_right_img));
                // Removes the tapped entry and clears the image field, so isEdtNull will then
                // demand a new picture.
                holder.setOnClickListener(R.id.cancel_img, view -> {
                    imgList.remove(position);
                    imgadapter.notifyDataSetChanged();
                    mBinding.xptpEdt.setText("");
                });
                // Tapping a thumbnail opens ViewPagerActivity with the whole list under "piclist";
                // the cast works because imgList is an ArrayList.
                holder.getConvertView().setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("piclist", (Serializable) imgList);
                    openActivity(ViewPagerActivity.class, bundle);
                });
            }
        });
        imgadapter.notifyDataSetChanged();
    }

    /**
     * 描   述：选择照片方式
     */
    private void showPhoneDialog() {
        // The timestamp, to the second, names the camera output file, so captures taken in
        // different seconds do not overwrite each other.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        final Date curDate = new Date(System.currentTimeMillis());
        String fileName = formatter.format(curDate);
        final String[] photoSources ={getString_tx(R.string.click_to_take_photos),
                getString_tx(R.string.album_acquisition)};
        ActionSheetDialog dialog = new ActionSheetDialog(UploadSmallTicketActivity.this, photoSources, null);
        dialog.title(getString_tx(R.string.please_select_photos))
                .titleTextSize_SP(18.5f)
                .show();
        dialog.setOnOperItemClickL((parent, view, pos, id) -> {
            // The capture target sits in a yhjyupload folder on external storage, and the folder
            // is created first if it is missing.
            File file = new File(Environment.getExternalStorageDirectory(),"/yhjyupload/" +fileName + ".jpg");
            if (!file.getParentFile().exists()) {
               file.getParentFile().mkdirs();
            }
            Uri imageUri = Uri.fromFile(file);
            // The choice is made by label text: a label containing the photograph string starts a
            // camera capture into imageUri, and any other choice opens the album limited to one
            // image. Both paths turn on compression with the default config.
            if(photoSources[pos].contains(getString_tx(R.string.photograph))){
                CompressConfig config=new CompressConfig.Builder().create();
                getTakePhoto().onEnableCompress(config,true);
                getTakePhoto().onPickFromCapture(imageUri);
            }else {
                CompressConfig config=new CompressConfig.Builder().create();
                getTakePhoto().onEnableCompress(config,true);
                getTakePhoto().onPickMultiple(1);
            }
            dialog.dismiss();
        });
    }
//    以下代码为takephoto库中固定写法
    public TakePhoto getTakePhoto(){
        if (takePhoto==null){
            takePhoto= (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this,this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type= PermissionManager.checkPermission(TContextWrap.of(this),invokeParam.getMethod());
        // On WAIT the call is kept so it can run after the user answers; the type is returned
        // either way so the proxy knows whether to proceed.
        if(PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs the TakePhoto call stored by invoke() once the user has answered the request.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(type, invokeParam, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto must see the result first; it turns camera or album returns into takeSuccess,
        // takeFail or takeCancel callbacks.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
        // The field gets the path of result.getImage(), while imgList is rebuilt from getImages();
        // if getImages() is null, the list stays empty even though the field is filled.
        mBinding.xptpEdt.setText(result.getImage().getPath());
        imgList.clear();
        if (result.getImages()!=null){
            for (TImage image: result.getImages()){imgList.add(image.getPath());}
        }
        imgadapter.notifyDataSetChanged();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failures from TakePhoto only show their message; imgList and the image field keep their
        // earlier values.
        toast(msg);
    }

    @Override
    public void takeCancel() {
        // Cancelling leaves any earlier picture in place and only shows a fixed notice.
        toast("您已取消获取照片");
    }
}
