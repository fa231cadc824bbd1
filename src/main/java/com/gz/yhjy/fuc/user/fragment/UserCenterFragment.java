/*
 * Shows the member's profile, fetched by initUserData, and keeps the editable fields locked until
 * the edit toggle is checked. Unchecking the toggle opens a dialog, and confirming a second
 * password there saves the changes. Saving and avatar upload both go through send: on code 200 it
 * posts an EventBus update event, and after any successful response it reloads the profile from
 * the server. Avatar changes start in onClick, pass through the TakePhoto picker and its
 * permission hook invoke, and end in takeSuccess, which uploads the picked file as Base64.
 */
package com.gz.yhjy.fuc.user.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gz.yhjy.R;
import com.gz.yhjy.common.base.baseFragment.BaseFragment;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.tools.Tools;
import com.gz.yhjy.common.util.MyEvtnTools;
import com.gz.yhjy.common.util.MeventKey;
import com.gz.yhjy.common.util.SPUtils;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.databinding.UpdateUserinfoDialogBinding;
import com.gz.yhjy.fuc.base.act.CommonNoTitleActivity;
import com.gz.yhjy.fuc.base.entity.TitleEntity;
import com.gz.yhjy.fuc.base.entity.FragFlag;
import com.gz.yhjy.fuc.user.entity.UserInfoEntity;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.Calendar;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人资料: 显示 member_info, 打开"编辑"后可修改, 关闭"编辑"时输入二级密码保存; 头像选图后上传
 */
public class UserCenterFragment extends BaseFragment implements TakePhoto.TakeResultListener, InvokeListener {
    /** 宿主 Activity, 修改密码成功后关闭 */
    public static Activity instance = null;

    // views, set by UserCenterFragment_ViewBinding
    MeTitle metitle;
    ImageView avatar;
    TextView birthdayTv;
    EditText nicknameEt;
    EditText plateNumberEt;
    ToggleButton checkbox;
    LinearLayout upPsdLayout;
    RadioButton radioMale;
    RadioButton radioFemale;
    RadioGroup radioGroup;
    EditText cardidNumberEt;
    EditText hobbyEt;
    TwinklingRefreshLayout refreshLayout;
    EditText mBankInfo;
    EditText mBankNumber;
    TextView mMemberNameTv;
    RelativeLayout unbind_relayout;

    private TakePhoto takePhoto;

    public static UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_user_center;
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        instance = mContext;
        // The title's left image closes the whole host activity, not just this fragment.
        metitle.setlImgClick(v -> mContext.finish());
        // Only pull-to-refresh is used, and it reloads the profile.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                initUserData();
            }
        });
        // The check state has already flipped when the click arrives. Checked means entering edit
        // mode; unchecked means leaving it, which locks the fields and then opens the save dialog.
        checkbox.setOnClickListener(v -> {
            setEditable(checkbox.isChecked());
            if (!checkbox.isChecked()) showSaveDialog();
        });
        // Fields start locked until the toggle is pressed.
        setEditable(false);
        initUserData();
    }

    private void setEditable(boolean editable) {
        // Birthday is not in this list; its picker is gated on checkbox.isChecked() in onClick
        // instead. plateNumberEt and radioGroup are not toggled here.
        View[] views = {nicknameEt, radioMale, radioFemale, cardidNumberEt, hobbyEt, mBankInfo, mBankNumber};
        for (View view : views) view.setEnabled(editable);
    }

    /** act=member_info, op=display */
    private void initUserData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("act", "member_info");
        map.put("op", "display");
        // Both outcomes stop the refresh indicator, so a pull-to-refresh ends whether the request
        // succeeds or fails.
        postData(map).execute(new JsonCallback<Result<UserInfoEntity.DataBean>>() {
            @Override
            public void onSuccess(Result<UserInfoEntity.DataBean> result, Call call, Response response) {
                refreshLayout.finishRefreshing();
                // Any code other than 200 shows the server message and leaves the current field
                // values as they are.
                if (result.code == 200) {
                    setDataShow(result.data);
                } else {
                    toast(result.message);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                refreshLayout.finishRefreshing();
                toast(e.getMessage());
            }
        });
    }

    private void setDataShow(UserInfoEntity.DataBean data) {
        // The avatar address is saved under key "tx", with null saved as empty text.
        SPUtils.put(mContext, "tx", data.tx == null ? "" : data.tx);
        // Both caches are bypassed, so a newly uploaded avatar is fetched again even if its
        // address is unchanged; the default user image shows while loading and on failure.
        Glide.with(mContext).load(data.tx).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .placeholder(R.mipmap.user).error(R.mipmap.user).into(avatar);
        mMemberNameTv.setText(data.mobile);
        nicknameEt.setText(data.realname);
        birthdayTv.setText(data.birthday);
        cardidNumberEt.setText(data.sfz);
        hobbyEt.setText(data.hobby);
        mBankInfo.setText(data.bank);
        mBankNumber.setText(data.bank_number);
        // Gender code 1 checks male, 2 checks female, and anything else clears the group;
        // submitData sends the same codes back, with 0 for neither.
        if (data.gender == 1) {
            radioMale.setChecked(true);
        } else if (data.gender == 2) {
            radioFemale.setChecked(true);
        } else {
            radioGroup.clearCheck();
        }
    }

    /** avatar, birthdayTv(生日) 与 up_psd_layout 的点击, 由 UserCenterFragment_ViewBinding 绑定 */
    public void onClick(View view) {
        if (view == avatar) {
            // Requests a single image; the result arrives through onActivityResult and then
            // takeSuccess.
            getTakePhoto().onPickMultiple(1);
        } else if (view == birthdayTv) {
            // Birthday can change only while edit mode is on.
            if (checkbox.isChecked()) {
                Calendar c = Calendar.getInstance();
                // The picker's month is zero-based, hence m + 1; the pattern zero-pads, so month
                // index 8 and day 3 become 09 and 03, and the year is padded to four digits.
                new DatePickerDialog(mContext, (picker, y, m, d) -> birthdayTv.setText(String.format("%04d-%02d-%02d", y, m + 1, d)),
                        c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        } else if (view == upPsdLayout) {
            // Opens the password screen in a separate activity.
            CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.ModifyPasswordFragment));
        }
    }

    /** 输入二级密码确认后保存 */
    private void showSaveDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.Dialog);
        final UpdateUserinfoDialogBinding binding = UpdateUserinfoDialogBinding.inflate(mContext.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        // Cancelling, by the close icon or the cancel button, sets the toggle back to checked and
        // unlocks the fields, so unsaved edits stay on screen for more changes.
        View.OnClickListener cancel = v -> {
            dialog.dismiss();
            checkbox.setChecked(true);
            setEditable(true);
        };
        binding.imgCan.setOnClickListener(cancel);
        binding.cancelBtn.setOnClickListener(cancel);
        binding.addBtn.setOnClickListener(v -> {
            // Spaces are removed anywhere in the input, not just at the ends; an empty result
            // keeps the dialog open with a prompt.
            String psd = binding.repeatSecondPsdEdt.getText().toString().replace(" ", "");
            if (TextUtils.isEmpty(psd)) {
                toast("请输入二级密码");
                return;
            }
            // The dialog closes before the request; the toggle stays unchecked and the fields stay
            // locked while saving.
            dialog.dismiss();
            submitData(psd);
        });
        dialog.show();
    }

    /** a=member_info, op=update, 资料字段加 old_password2 */
    private void submitData(String password2) {
        HashMap<String, String> map = new HashMap<>();
        map.put("a", "member_info");
        map.put("op", "update");
        // Values are read from the views as shown, so a field the user never touched is sent with
        // whatever initUserData last filled in.
        map.put("realname", nicknameEt.getText().toString());
        map.put("gender", radioMale.isChecked() ? "1" : radioFemale.isChecked() ? "2" : "0");
        map.put("birthday", birthdayTv.getText().toString());
        map.put("sfz", cardidNumberEt.getText().toString());
        map.put("hobby", hobbyEt.getText().toString());
        map.put("bank", mBankInfo.getText().toString());
        map.put("bank_number", mBankNumber.getText().toString());
        map.put("old_password2", password2);
        send(map, "提交中,请稍候...");
    }

    /** a=member_info, op=upload_tx, Upload_img 为图片 Base64, 返回头像地址 */
    private void uploadAvatar(String path) {
        HashMap<String, String> map = new HashMap<>();
        map.put("a", "member_info");
        map.put("op", "upload_tx");
        // The whole image file is Base64-encoded into one form value.
        map.put("Upload_img", Tools.imageToBase64(path));
        send(map, "上传中,请稍候...");
    }

    /** 成功时通知个人中心刷新; 之后总是重新加载资料 */
    private void send(HashMap<String, String> map, String msg) {
        // The progress dialog is dismissed in both callbacks.
        showProgressDialog(msg);
        postData(map).execute(new JsonCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result, Call call, Response response) {
                dismissProgressDialog();
                // The server message is shown whatever the code.
                toast(result.message);
                // Only code 200 notifies other screens, but the reload below runs for any
                // successful response, so the fields go back to the server's values after a
                // rejected save too.
                if (result.code == 200) EventBus.getDefault().post(new MyEvtnTools(MeventKey.UPDATEUSERINFO));
                initUserData();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                toast(e.getMessage());
            }
        });
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created lazily once and reused, so the picker started in onClick and the result
            // forwarded in onActivityResult reach the same instance; TakePhotoInvocationHandler
            // uses this fragment as the InvokeListener for permission checks.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Asks PermissionManager whether the permissions for the invoked TakePhoto method are
        // granted, and returns that status to the handler.
        return PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded before the base class so TakePhoto can turn the result into takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only one image is requested, so getImage gives that pick; its local path is encoded and
        // uploaded.
        uploadAvatar(result.getImage().getPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        toast(msg);
    }

    @Override
    public void takeCancel() {
        toast("您已取消获取照片");
    }
}
