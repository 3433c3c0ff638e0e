package com.caldanex.work.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.bean.Response;
import com.caldanex.work.https.HttpUtils;
import com.caldanex.work.https.onOKJsonHttpResponseHandler;
import com.caldanex.work.utils.AppStore;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

/** Edits my profile: the nickname and signature my homepage shows (sent as typed). */
public class MyInformationActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvLeft, tvTitle, tvSave;
    private EditText etNickname, etSignature;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_information);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        etNickname = (EditText) findViewById(R.id.etNickname);
        etSignature = (EditText) findViewById(R.id.etSignature);
        tvSave = (TextView) findViewById(R.id.tvSave);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("编辑资料");
    }

    @Override
    protected void initData() {
        if (AppStore.userInfoBean == null) {
            return;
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
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tvSave:
                String nickname = etNickname.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    showToast("请输入昵称");
                    return;
                }
                Save(nickname, etSignature.getText().toString().trim());
                break;
        }
    }

    private void Save(final String nickname, final String signature) {
        showLoadingDialog();
        RequestParams params = new RequestParams();
        params.put("nickname", nickname);
        params.put("signature", signature);
        HttpUtils.post("http://api.example//app.php/User/editUserMsg", params, new onOKJsonHttpResponseHandler<Object>(new TypeToken<Response<Object>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<Object> response) {
                closeLoadingDialog();
                if (response.isSuccess()) {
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
                showToast("网络错误");
            }
        });
    }
}
