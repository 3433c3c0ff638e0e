/*
 * After a third-party sign-in, links that account to a phone number and logs in. initData reads
 * the type, openid, name and avatar extras and shows the name and avatar. The get-code button
 * sends an SMS to a valid number, and the bind button posts the extras together with the phone and
 * code. On a zero result code the returned token and uid are saved, the login flag is set and the
 * main screen replaces this one.
 */
package com.caldanex.work.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldanex.work.MainActivity;
import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.common.LogUtils;
import com.caldanex.work.common.SPUtils;
import com.caldanex.work.https.HttpUtils;
import com.caldanex.work.utils.CheckUtil;
import com.caldanex.work.utils.ClickSmsBtn;
import com.caldanex.work.widget.CircleImageView;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第三方（微信）授权后绑定手机号：extras type、openid、name、avatar；绑定成功即登录
 */
public class BindPhoneActivity extends BaseActivity {
    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;
    /**
     * These four extras are kept from initData so that bind can send them with the phone and code;
     * a missing extra stays null.
     */
    private String type;
    private String openid;
    private String name;
    private String avatar;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_bind_phone);
        etPhone = (EditText) findViewById(R.id.etPhone);
        etCode = (EditText) findViewById(R.id.etCode);
        tvGetCode = (TextView) findViewById(R.id.tvGetCode);
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        openid = getIntent().getStringExtra("openid");
        name = getIntent().getStringExtra("name");
        avatar = getIntent().getStringExtra("avatar");
        ((TextView) findViewById(R.id.tvName)).setText(name);
        // Only a non-empty avatar URL is loaded; the app icon shows while it loads and if loading
        // fails.
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(this).load(avatar).dontAnimate().placeholder(R.mipmap.app_icon)
                    .error(R.mipmap.app_icon).into((CircleImageView) findViewById(R.id.civHead));
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = etPhone.getText().toString().trim();
                // The code is sent only for a number CheckUtil accepts; otherwise a toast asks for
                // a correct one and nothing is sent.
                if (!CheckUtil.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                sendSmsCode(phone, tvGetCode);
            }
        });
        findViewById(R.id.tvBind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // Checks run in order, phone and then code, and stop at the first failure, so the
                // request is never made with an empty or all-space code.
                if (!CheckUtil.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                bind(phone, code);
            }
        });
    }

    private void bind(String phone, String code) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("openid", openid);
        // The display name from the extras goes out as the nickname field.
        params.put("nickname", name);
        params.put("avatar", avatar);
        params.put("phone", phone);
        params.put("phonecode", code);
        HttpUtils.post("http://service.example//app.php?c=UserAccount&a=bindOauth", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // The dialog opened here is closed in onFinish, which the library calls after both
                // success and failure.
                showLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    // optInt gives 0 when the key is missing, so only a non-zero code is an error;
                    // in that case its msg is shown and nothing is saved.
                    if (object.optInt("code") != 0) {
                        showToast(object.optString("msg"));
                        return;
                    }
                    JSONObject data = object.getJSONObject("data");
                    // The token, the uid and the "is" flag of "1" are written before MainActivity
                    // opens, so it can read them. A body without a data object throws at
                    // getJSONObject and is only logged.
                    SPUtils.saveStringData(BindPhoneActivity.this, "token", data.optString("token"));
                    SPUtils.saveStringData(BindPhoneActivity.this, "uid", data.optString("uid"));
                    SPUtils.saveStringData(BindPhoneActivity.this, "is", "1");
                    openActivity(MainActivity.class);
                    finish();
                } catch (JSONException e) {
                    LogUtils.e("BindPhoneActivity", e.toString());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Any transport failure shows the same network-error string, whatever the status
                // code.
                showToast(getResources().getString(R.string.error_network));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // ClickSmsBtn's timer is static, so it is stopped when this screen is destroyed.
        ClickSmsBtn.stopTimer();
        super.onDestroy();
    }
}
