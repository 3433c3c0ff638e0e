/*
 * Edits the signed-in user's profile, which is held in AppStore.userInfoBean. initData copies the
 * avatar, nickname and signature from that shared object into the views found by initUI, so it
 * must run after initUI. Tapping the avatar runs a two-step result chain: ImagePicker returns one
 * image for REQUEST_PICK, CropActivity returns the cropped path for REQUEST_CROP, and that file is
 * uploaded through ApiUtils. Saving posts the nickname and signature; on success the same fields
 * are written back into AppStore, so screens that read it see the change.
 */
package com.caldanex.work.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldanex.work.R;
import com.caldanex.work.activity.CropActivity;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.bean.Response;
import com.caldanex.work.https.HttpUtils;
import com.caldanex.work.https.onOKJsonHttpResponseHandler;
import com.caldanex.work.utils.ApiUtils;
import com.caldanex.work.utils.AppStore;
import com.caldanex.work.widget.CircleImageView;
import com.google.gson.reflect.TypeToken;
import com.lcw.library.imagepicker.ImagePicker;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.Collections;
import java.util.List;

/**
 * Edits my profile: the nickname and signature my homepage shows (sent as typed); the avatar
 * (picked, cropped, uploaded); rows to change the password and the phone.
 */
public class MyInformationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes that tell onActivityResult whether a result comes from the picker or from the
     * crop screen.
     */
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CROP = 2;
    private TextView tvLeft, tvTitle, tvSave;
    private CircleImageView civHead;
    private EditText etNickname, etSignature;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_information);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        etNickname = (EditText) findViewById(R.id.etNickname);
        etSignature = (EditText) findViewById(R.id.etSignature);
        tvSave = (TextView) findViewById(R.id.tvSave);
        civHead = (CircleImageView) findViewById(R.id.civHead);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("编辑资料");
    }

    @Override
    protected void initData() {
        // With no cached user the fields stay empty. Each part is also null-checked, since
        // user_msg and user_detail may each be missing on its own.
        if (AppStore.userInfoBean == null) {
            return;
        }
        if (AppStore.userInfoBean.user_msg != null) {
            // The avatar falls back to the app icon if loading fails.
            Glide.with(this).load(AppStore.userInfoBean.user_msg.avatar).error(R.mipmap.app_icon).into(civHead);
        }
        if (AppStore.userInfoBean.user_msg != null && !TextUtils.isEmpty(AppStore.userInfoBean.user_msg.nickname)) {
            etNickname.setText(AppStore.userInfoBean.user_msg.nickname);
        }
        if (AppStore.userInfoBean.user_detail != null && !TextUtils.isEmpty(AppStore.userInfoBean.user_detail.signature)) {
            etSignature.setText(AppStore.userInfoBean.user_detail.signature);
        }
    }

    @Override
    protected void initListener() {
        tvLeft.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        civHead.setOnClickListener(this);
        findViewById(R.id.tvResetPwd).setOnClickListener(this);
        findViewById(R.id.tvResetPhone).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.civHead:
                // setMaxCount(1) means the result list holds a single path, which onActivityResult
                // reads at index 0.
                ImagePicker.getInstance().setTitle("选择").setMaxCount(1).start(this, REQUEST_PICK);
                break;
            case R.id.tvResetPwd:
                openActivity(ResetPasswordActivity.class);
                break;
            case R.id.tvResetPhone:
                openActivity(ResetPhoneActivity.class);
                break;
            case R.id.tvSave:
                String nickname = etNickname.getText().toString().trim();
                // Only the nickname is required; the signature may be empty and is then sent as an
                // empty string.
                if (TextUtils.isEmpty(nickname)) {
                    showToast("请输入昵称");
                    return;
                }
                Save(nickname, etSignature.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or crop, or a result without data, ends the chain here.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PICK) {
            // Picking does not upload anything; it hands the first selected path to CropActivity
            // and waits for REQUEST_CROP.
            startActivityForResult(new Intent(this, CropActivity.class)
                    .putExtra("path", data.getStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES).get(0)), REQUEST_CROP);
        } else if (requestCode == REQUEST_CROP) {
            final String path = data.getStringExtra("path");
            // The dialog is closed first thing in the upload callback, on both outcomes.
            showLoadingDialog();
            ApiUtils.UploadImg("http://api.example//app.php/User/editAvatar", Collections.singletonList(path), new ApiUtils.CallBackUpLoad() {
                @Override
                public void callBack(List<String> paths) {
                    closeLoadingDialog();
                    // A null list signals that the upload failed; the cached avatar and the view
                    // are left as they were.
                    if (paths == null) {
                        showToast("头像上传失败");
                        return;
                    }
                    if (AppStore.userInfoBean != null && AppStore.userInfoBean.user_msg != null) {
                        // The cache takes the first path returned by the upload, while the view
                        // shows the local cropped file, so no download is needed.
                        AppStore.userInfoBean.user_msg.avatar = paths.get(0);
                    }
                    Glide.with(MyInformationActivity.this).load(path).into(civHead);
                    showToast("头像修改成功");
                }
            });
        }
    }

    private void Save(final String nickname, final String signature) {
        // Closed in both onSuccess and onFailure. A reply that fails to parse reaches onFailure
        // through onOKJsonHttpResponseHandler, so the dialog closes in that case too.
        showLoadingDialog();
        RequestParams params = new RequestParams();
        params.put("nickname", nickname);
        params.put("signature", signature);
        // Response<Object> is used because only the success flag and msg are read, not the data.
        HttpUtils.post("http://api.example//app.php/User/editUserMsg", params, new onOKJsonHttpResponseHandler<Object>(new TypeToken<Response<Object>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<Object> response) {
                closeLoadingDialog();
                if (response.isSuccess()) {
                    // The cache is updated only after the server confirms, and only for the parts
                    // that exist.
                    if (AppStore.userInfoBean != null) {
                        if (AppStore.userInfoBean.user_msg != null) {
                            AppStore.userInfoBean.user_msg.nickname = nickname;
                        }
                        if (AppStore.userInfoBean.user_detail != null) {
                            AppStore.userInfoBean.user_detail.signature = signature;
                        }
                    }
                    showToast("保存成功");
                    finish();
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                closeLoadingDialog();
                // Parse failures and transport failures both show this network-error toast.
                showToast("网络错误");
            }
        });
    }
}
