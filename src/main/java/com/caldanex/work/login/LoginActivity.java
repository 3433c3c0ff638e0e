/*
 * Runs the login screen: password login through ApiUtils, plus a WeChat authorization chain that
 * resumes when the screen returns to the foreground. A tap on wxLogin sends an auth request, and
 * onResume later picks up whatever code is stored under "wx_code" in SPUtils2 and hands it to
 * getOpenId. getOpenId exchanges it for an openid and access token, and checkIsBind asks the app
 * server whether that openid has an account. If it does, the token, uid and an "is" flag are saved
 * and MainActivity opens; otherwise getAvatarInfo fetches the nickname and avatar and offers
 * BindPhoneActivity.
 */
package com.caldanex.work.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldanex.work.CaiNiaoApplication;
import com.caldanex.work.MainActivity;
import com.caldanex.work.R;
import com.caldanex.work.activity.NewsActivity;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.common.ACache;
import com.caldanex.work.common.LogUtils;
import com.caldanex.work.common.SPUtils;
import com.caldanex.work.common.T;
import com.caldanex.work.https.HttpUtils;
import com.caldanex.work.utils.ApiUtils;
import com.caldanex.work.utils.ClickSmsBtn;
import com.caldanex.work.utils.SPUtils2;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_account)
    TextInputEditText et_account;
    @BindView(R.id.et_psd)
    TextInputEditText et_psd;
    @BindView(R.id.tv_forgotpsd)
    TextView tv_forgotpsd;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tvlogin)
    TextView tvlogin;
    private ACache mAcache;
    public static Activity activity;
    AlertDialog alertDialog;
    private SendAuth.Req req;
    private String openid;
    private String accessToken;
    @Override
    protected void initUI() {
        setContentView(R.layout.ac_login);
        ButterKnife.bind(this);
        activity=this;
    }

    @Override
    protected void initListener() {}

    @Override
    protected void initData() {
        mAcache = ACache.get(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the fields are refilled from the "phone" and "pwd" entries, or
        // emptied when those are absent, each time the screen comes back.
        et_account.setText(SPUtils2.get(this,"phone","").toString());
        et_psd.setText(SPUtils2.get(this,"pwd","").toString());
        // "cancle" is the marker for an abandoned authorization; any other non-empty value is
        // treated as an authorization code to exchange.
        if ("cancle".equals(SPUtils2.get(this,"wx_code",""))){
            showToast("取消微信登录");
        }else {
            if (!"".equals(SPUtils2.get(this,"wx_code",""))){
                getOpenId(SPUtils2.get(this,"wx_code","").toString());
            }
        }
        // Clearing the key means a code is exchanged at most once; without it every later resume
        // would send the same code again.
        SPUtils2.put(this,"wx_code","");
    }
    @Override
    public void onBackPressed() {}


    @OnClick({R.id.back, R.id.tvlogin, R.id.tv_forgotpsd, R.id.tvXieyi, R.id.tv_login, R.id.wxLogin})
    public void onViewClicked(View view) {
        // An extra guard on top of the debouncing listeners installed by the view binding; clicks
        // that isFastClick reports as too quick are dropped before the switch.
        if (ClickSmsBtn.isFastClick()) {
            return;
        }//防止重复点击
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tvXieyi://用户协议
                NewsActivity.actionStart(LoginActivity.this, "1", "用户协议与隐私条款");
                break;
            case R.id.tv_forgotpsd://忘记密码
                openActivity(RetrievePasswordActvity.class);
                break;
            case R.id.tv_login://登录
                // The callback ignores the phone, pwd and token it receives and only opens
                // MainActivity and closes this screen.
                ApiUtils.Login(this, getTextEditValue(et_account), getTextEditValue(et_psd), new ApiUtils.LoginCallBack() {
                    @Override
                    public void callBack(String phone, String pwd, String token) {
                        openActivity(MainActivity.class);
                        finish();
                    }
                });
                break;
            case R.id.tvlogin:
                openActivity(LoginActionActivity.class);
                break;
            case R.id.wxLogin://点击微信登录
                // A null launch intent means the WeChat client package is not installed, so no
                // request is sent and a toast explains why.
                if (this.getPackageManager().getLaunchIntentForPackage("com.tencent.mm") == null) {
                    showToast("请安装微信客户端");
                    return;
                }
                req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // The state is the prefix plus the current millisecond time, so each request
                // carries a different value.
                req.state = "hkx" + System.currentTimeMillis();
                req.transaction = "login";
                // Only fires the request; the result reaches this screen later through "wx_code"
                // and onResume, not through a return value here.
                CaiNiaoApplication.api.sendReq(req);
                break;
        }
    }
    /**
     * Exchanges an authorization code with a GET request whose query carries the code as given,
     * with nothing encoded and an empty params object. An "errcode" body, a JSON error or an HTTP
     * failure all end in the same failure toast. Only a clean body with both openid and
     * access_token moves on to checkIsBind.
     */
    private void getOpenId(String code) {
        RequestParams params = new RequestParams();
        HttpUtils.get("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + code
                + "&grant_type=authorization_code", params, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The error check is a plain substring test, so any body containing "errcode"
                // anywhere counts as a failed exchange.
                if (responseString.contains("errcode")) {
                    T.showShort(LoginActivity.this, "授权失败");
                    return;
                }
                try {
                    JSONObject object = new JSONObject(responseString);
                    String openId = object.getString("openid");
                    String access_token = object.getString("access_token");
                    checkIsBind("wx",openId,access_token);

                } catch (JSONException e) {
                    e.printStackTrace();
                    T.showShort(LoginActivity.this, "授权失败");
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                T.showShort(LoginActivity.this, "授权失败");
            }
        });
    }
    /**
     * Posts type and openid to the app server to learn whether this external account already has a
     * user. The loading dialog opens in onStart and closes in onFinish, so it is dismissed after
     * failures too.
     */
    private void checkIsBind(String type,String openId,String access_token){
        RequestParams params = new RequestParams();
        params.put("type",type);
        params.put("openid",openId);
        HttpUtils.post("https://service.example//app.php?c=UserAccount&a=checkRegisterOauth", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A request failure is only logged; the user sees no message and stays on this
                // screen.
                LogUtils.e("BaseActivity", "onFailure()--" + responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    // optInt returns 0 when "code" is missing or not numeric, so such a body takes
                    // the bound branch. getJSONObject then throws if "data" is absent, which lands
                    // in the catch below.
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    if (code==0){
                        JSONObject data = object.getJSONObject("data");
                        String uid = data.optString("uid");
                        String token = data.optString("token");
                        // The token goes both to ACache and to SPUtils, next to the uid and an
                        // "is" value of "1".
                        mAcache.put("token",token);
                        SPUtils.saveStringData(LoginActivity.this, "token", token);
                        SPUtils.saveStringData(LoginActivity.this, "uid", uid);
                        SPUtils.saveStringData(LoginActivity.this, "is", "1");
                        openActivity(MainActivity.class);
                        finish();
                        SPUtils.saveStringData(LoginActivity.this, "is", "1");
                    }else {
                        // Any non-zero code is read as "not yet bound", and the original type,
                        // openid and access token are passed on for the profile lookup.
                        getAvatarInfo(type,openId,access_token);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    T.showShort(LoginActivity.this, "授权失败");
                }
            }
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }
        });
    }
    /**
     * Fetches the nickname and headimgurl for the openid using the access token, then asks the
     * user to bind a phone number. An error body or missing fields produce the failure toast,
     * while a network failure is silent because onFailure is empty.
     */
    private void getAvatarInfo(String type,String openId,String accessToken) {
        RequestParams params = new RequestParams();
        HttpUtils.get("https://api.weixin.qq.com/sns/userinfo?" + "access_token=" + accessToken + "&openid=" + openId, params, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (responseString.contains("errcode")) {
                    T.showShort(LoginActivity.this, "授权失败");
                    return;
                }
                try {
                    JSONObject object = new JSONObject(responseString);
                    String nickname = object.getString("nickname");
                    String avatar = object.getString("headimgurl");
                    // Only the confirm button leads on: it starts BindPhoneActivity with type,
                    // openid, name and avatar extras and leaves this screen open beneath it.
                    showTipDialog2("登录提示", Html.fromHtml("暂未绑定手机号"), new onClickListener() {
                        @Override
                        public void onClickSure() {
                            Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                            intent.putExtra("type",type);
                            intent.putExtra("openid",openId);
                            intent.putExtra("name",nickname);
                            intent.putExtra("avatar",avatar);
                            startActivity(intent);
                        }
                    }, "去绑定");
                } catch (JSONException e) {
                    e.printStackTrace();
                    T.showShort(LoginActivity.this, "授权失败");
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }



}
