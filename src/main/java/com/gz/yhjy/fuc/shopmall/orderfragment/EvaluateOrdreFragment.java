/*
 * Shows one ordered good for review and sends the review, with its photos, to the server. The bean
 * passed to newInstance travels as a serializable argument and is read back in onCreate. baseInit
 * then fills the header views and sets up a horizontal photo strip. Photos come from TakePhoto by
 * camera or gallery, and takeSuccess appends their file paths to imgList, the same list the
 * strip's adapter shows. On submit, onClick checks the text, then SubmissionData Base64-encodes
 * every collected image, joins them with commas and posts them with the rating and message. On
 * code 200 it posts an update event and closes the screen.
 */
package com.gz.yhjy.fuc.shopmall.orderfragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.gz.yhjy.R;
import com.gz.yhjy.common.base.baseFragment.BaseFragment;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.tools.ImageManager;
import com.gz.yhjy.common.tools.NumberUtils;
import com.gz.yhjy.common.tools.Tools;
import com.gz.yhjy.common.util.MyEvtnTools;
import com.gz.yhjy.common.util.MeventKey;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.shopmall.entity.EvaluationEntity;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述:评价订单
 */
public class EvaluateOrdreFragment extends BaseFragment implements TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.metitle)
    MeTitle metitle;
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.view_dr)
    RelativeLayout viewDr;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_number)
    TextView goodsNumber;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.num_show_relayout)
    RelativeLayout numShowRelayout;
    @BindView(R.id.layout_013)
    RelativeLayout layout013;
    @BindView(R.id.chi_hj_txt)
    TextView chiHjTxt;
    @BindView(R.id.user_ratingBar)
    RatingBar userRatingBar;
    @BindView(R.id.complaint_edt)
    EditText complaintEdt;
    @BindView(R.id.rvChildListView)
    RecyclerView rvChildListView;
    @BindView(R.id.add_img)
    ImageView addImg;
    @BindView(R.id.evalua_btn)
    Button evaluaBtn;
    /**
     * Set only from the fragment arguments in onCreate; when it is null, baseInit fills no views
     * and creates no photo adapter.
     */
    EvaluationEntity.DataBean dataBean;
    /**
     * Created lazily by getTakePhoto, so all callers share one proxied instance.
     */
    private TakePhoto takePhoto;
    /**
     * Local file paths of the chosen photos, in the order picked; the adapter displays this list
     * directly and SubmissionData uploads from it, so any add or remove here affects both.
     */
    List<String> imgList = new ArrayList<>();
    CommonAdapter<String> imgadapter;
    /**
     * The TakePhoto call that invoke() held back while a permission prompt is pending, kept for
     * onRequestPermissionsResult to replay.
     */
    private InvokeParam invokeParam;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_evaluateordre;
    }

    /**
     * Stores the bean under the "dataBean" key, which onCreate reads back, so the two keys must
     * stay identical.
     */
    public static EvaluateOrdreFragment newInstance(EvaluationEntity.DataBean dataBean) {
        EvaluateOrdreFragment fragment = new EvaluateOrdreFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", dataBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            dataBean = (EvaluationEntity.DataBean) getArguments().getSerializable("dataBean");
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        // The title's left image finishes the hosting activity rather than popping the fragment.
        metitle.setlImgClick(v -> mContext.finish());
        if (dataBean != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            // Horizontal, so picked photos line up in a single row under the text box.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvChildListView.setLayoutManager(linearLayoutManager);

            ImageManager.loadUrlImage(dataBean.thumb, goodsImg);
            goodsName.setText(dataBean.title);
            // total is the quantity, shown as "x2" for two items.
            goodsNumber.setText("x" + dataBean.total);
            goodsPrice.setText(NumberUtils.formatPrice(dataBean.price));
            // The line total is unit price times quantity; a price of 10 with total 3 gives 30
            // before formatting.
            chiHjTxt.setText("合计:" + NumberUtils.formatPrice(dataBean.price * dataBean.total));

            // The adapter is bound to imgList itself, so changes to that list appear only after
            // notifyDataSetChanged is called.
            rvChildListView.setAdapter(imgadapter = new CommonAdapter<String>(mContext, R.layout.item_evorder_imglist, imgList) {
                @Override
                protected void convert(ViewHolder holder, String path, int position) {
                    // Falls back to the launcher icon when the file at the path cannot be loaded.
                    Glide.with(mContext).load(path).error(R.mipmap.ic_launcher).into((ImageView) holder.getView(R.id.title_right_img));
                    // The cancel icon removes this photo from imgList by its position and then
                    // redraws the whole strip.
                    holder.setOnClickListener(R.id.cancel_img, view -> {
                        imgList.remove(position);
                        imgadapter.notifyDataSetChanged();
                    });
                }
            });
            imgadapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.add_img, R.id.evalua_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_img:
                showPhoneDialog();
                break;
            case R.id.evalua_btn:
                // An empty text shows a toast and stops before any upload starts.
                if (TextUtils.isEmpty(complaintEdt.getText().toString())) {
                    toast("请输入评价内容！");
                    return;
                }
                // Text must be at least 5 characters; 4 characters are rejected here.
                if (complaintEdt.getText().toString().length() < 5) {
                    toast("至少输入5个字以上内容");
                    return;
                }
                SubmissionData();
                break;
        }
    }

    /**
     * Requires at least one picked photo; with none it only shows a toast and sends nothing.
     */
    private void SubmissionData() {
        if (imgList.size() > 0) {//提交有图

            // Each image is encoded and followed by a comma, so three photos leave "A,B,C," after
            // the loop.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < imgList.size(); i++) {
                sb.append(Tools.imageToBase64(imgList.get(i)));
                sb.append(",");
            }
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("a", "evaluation");
            hashMap.put("op", "add");
            hashMap.put("oid", dataBean.orderid);
            // Deleting the last character drops the trailing comma, leaving "A,B,C"; imgList is
            // non-empty in this branch, so sb always has a character to delete.
            hashMap.put("imgBase64", sb.deleteCharAt(sb.length() - 1).toString());
            // The rating is sent as the float's text, so 4.5 stars become "4.5".
            hashMap.put("start", userRatingBar.getRating() + "");
            hashMap.put("message", complaintEdt.getText().toString());
            hashMap.put("gid", dataBean.goodsid);
            // The progress dialog is dismissed in both the success and the error callback.
            showProgressDialog("数据提交中,请稍候...");
            postData("https://api.shop.example/api.php", hashMap).execute(new JsonCallback<Result<String>>() {

                @Override
                public void onSuccess(Result<String> stringResult, Call call, Response response) {
                    dismissProgressDialog();
                    // Only code 200 counts as success: it shows the server message, posts
                    // UPDATEEVORDER on EventBus for subscribers, and finishes the activity; any
                    // other code just shows the message and keeps the form.
                    if (stringResult.code == 200) {
                        toast(stringResult.message);
                        EventBus.getDefault().post(new MyEvtnTools(MeventKey.UPDATEEVORDER));
                        mContext.finish();
                    } else {
                        toast(stringResult.message);
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    toast(e.getMessage());
                    dismissProgressDialog();
                }
            });
        } else {
            toast("至少上传一张图片");
        }

    }

    /**
     * Offers camera or gallery. The capture file is named after the moment the dialog opens, as a
     * yyyyMMddHHmmss stamp, inside a hlzkupload folder on external storage.
     */
    private void showPhoneDialog() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());
        final String fileName = formatter.format(curDate);
        String[] choices = {"点击拍照", "相册获取"};
        ActionSheetDialog dialog = new ActionSheetDialog(mContext, choices, null);
        dialog.title("请选择照片").titleTextSize_SP(18.5f).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                File file = new File(Environment.getExternalStorageDirectory(), "/hlzkupload/" + fileName + ".jpg");
                // The folder is created first so the camera has a directory to write into.
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);
                // The branch is chosen by label text, so the label containing 拍照 opens the camera
                // and the other opens the gallery.
                if (choices[position].contains("拍照")) {
                    CompressConfig config = new CompressConfig.Builder().create();
                    // Compression with the builder's default settings is enabled before each pick.
                    getTakePhoto().onEnableCompress(config, true);
                    getTakePhoto().onPickFromCapture(imageUri); //拍照
                } else {
                    CompressConfig config = new CompressConfig.Builder().create();
                    getTakePhoto().onEnableCompress(config, true);
                    // Up to 6 images per gallery pick; each pick appends to imgList, so several
                    // picks can add more than 6 in total.
                    getTakePhoto().onPickMultiple(6); //最多6张
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Wraps TakePhotoImpl in TakePhotoInvocationHandler bound to this fragment, so calls pass
     * through invoke() for a permission check first.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Returns the permission state for the requested TakePhoto method; on WAIT it keeps the call
     * so it can be run after the user answers.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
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

    /**
     * TakePhoto gets the result first and reports back through takeSuccess, takeFail or
     * takeCancel.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Appends each returned path in order and refreshes the strip once; when the image list is
     * null it refreshes with nothing added.
     */
    @Override
    public void takeSuccess(TResult result) {
        if (result.getImages() != null) {
            for (TImage image : result.getImages()) {
                Log.e(TAG, "takeSuccess: " + image.getPath());
                imgList.add(image.getPath());
            }
        }
        imgadapter.notifyDataSetChanged();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        toast(msg);
    }

    /**
     * Only shows a toast; imgList and the strip stay as they were.
     */
    @Override
    public void takeCancel() {
        toast("您已取消获取照片");
    }
}
