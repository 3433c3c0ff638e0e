/*
 * Runs the login entry screen: a phone field that requests an SMS code, a link to password login,
 * the terms page, and WeChat authorization. The WeChat path is split across the lifecycle. A click
 * sends an auth request through the application's shared api. When the activity resumes, it reads
 * a code left in SPUtils2 under wx_code. That code starts a chain of getOpenId, then checkIsBind,
 * then getAvatarInfo for unbound accounts, each call started from the previous request's success
 * callback. A bound account has its token and uid saved and opens MainActivity; an unbound one is
 * sent to BindPhoneActivity with its profile.
 */
package com.caldanex.work.login;

import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.text.Html;
import android.util.Log;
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
import com.caldanex.work.bean.WXUserInfo;
import com.caldanex.work.common.ACache;
import com.caldanex.work.common.CommonUtils;
import com.caldanex.work.common.LogUtils;
import com.caldanex.work.common.SPUtils;
import com.caldanex.work.common.T;
import com.caldanex.work.https.HttpUtils;
import com.caldanex.work.utils.CheckUtil;
import com.caldanex.work.utils.ClickSmsBtn;
import com.caldanex.work.utils.PopWindowUtils;
import com.caldanex.work.utils.SPUtils2;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录入口界面
 */
public class LoginActionActivity extends BaseActivity {
    @BindView(R.id.et_account)
    TextInputEditText et_account;

    @BindView(R.id.tv_login)
    TextView tv_login;

    @BindView(R.id.tvlogin)
    TextView tvlogin;

    private WXUserInfo userInfo;

    private String accessToken;

    private String openid;
    /**
     * Holds the request built on the latest WeChat click.
     */
    private SendAuth.Req req;
    /**
     * Created in initData. checkIsBind writes the login token here as well as to SPUtils, so
     * initData must run before any bind check.
     */
    private ACache mAcache;

    /**
     * The back key does nothing on this screen; the on-screen back view still closes it through
     * onViewClicked, which calls finish.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    protected void initUI() {
        // The layout must be set before ButterKnife.bind, because binding looks up every annotated
        // id and throws if one is missing.
        setContentView(R.layout.activity_login_action);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mAcache = ACache.get(this);
        // onSelect stores true whatever value was selected, so any choice made in the popup keeps
        // it from appearing on later runs.
        if (!SPUtils.getBoolean(this, "xieyi", false)) {
            // Posting to the view delays the popup until the view is attached, since a popup
            // window needs the window token of an attached view.
            findViewById(R.id.tvlogin).post(new Runnable() {
                @Override
                public void run() {
                    PopWindowUtils.showXieyi(LoginActionActivity.this, new PopWindowUtils.CallBack() {
                        @Override
                        public void onSelect(String select) {
                            SPUtils.saveBoolean(LoginActionActivity.this, "xieyi", true);
                        }
                    });

                }
            });

        }
    }

    @Override
    protected void initListener() {
    }


    @OnClick({R.id.back, R.id.tv_login, R.id.tvlogin, R.id.wxLogin,R.id.tvXieyi})
    public void onViewClicked(View view) {
        // Taps that ClickSmsBtn.isFastClick flags as too quick are dropped before any case runs,
        // in addition to the binding's own debouncing.
        if (ClickSmsBtn.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvXieyi:
                // Opens NewsActivity with id 1 and the title for the user agreement and privacy
                // terms.
                NewsActivity.actionStart(this, "1", "用户协议与隐私条款");

                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv_login://验证手机号码
                //判断是否手机号码
                if (!CheckUtil.isMobile(et_account.getText().toString().trim())) {
                    PopWindowUtils.showToastBottom(this, "请输入正确的手机号");

                    return;
                }
                sendCode(et_account.getText().toString().trim());
                break;
            case R.id.tvlogin:
                // Goes to the password login screen; this screen stays open underneath.
                openActivity(LoginActivity.class);
                break;

            case R.id.wxLogin:
                // A null launch intent for the WeChat package means the app is not installed or
                // has no launcher entry, so no request is sent.
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mm") == null) {
                    showToast("请安装微信客户端");
                    return;
                }
                req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // The current time in milliseconds is appended, so each request carries a
                // different state value; transaction tags it as a login.
                req.state = "hkx" + System.currentTimeMillis();
                req.transaction = "login";
                // This only starts authorization; the result arrives later, when onResume finds
                // the stored wx_code.
                CaiNiaoApplication.api.sendReq(req);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // An empty value means nothing is pending, the literal cancle means the user cancelled,
        // and any other value is treated as an authorization code.
        String code = (String) SPUtils2.get(this, "wx_code", "");
        Log.e("api","wx_code present:"+!"".equals(code));
        if ("cancle".equals(code)) {
            T.showShort(this, "取消微信登录");
        } else if(!"".equals(code)){
            getOpenId(code);
        }
        // Cleared on every resume so each code is exchanged once; without this, every return to
        // the screen would resend the same code.
        SPUtils2.put(this, "wx_code", "");
    }

    /**
     * 获取openid accesstoken
     */
    private void getOpenId(String code) {
        // Exchanges the authorization code for openid and access_token; all values travel in the
        // query string, so params stays empty.
        RequestParams params = new RequestParams();
        HttpUtils.get("https://api.weixin.qq.com/sns/oauth2/access_token" +
                "?appid=" + "YOUR_WECHAT_APP_ID" +
                "&secret=" + "YOUR_WECHAT_APP_SECRET" +
                "&code=" + code +
                "&grant_type=authorization_code", params, new TextHttpResponseHandler() {

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                Log.e("api","getOpenId: response received");
                // Any reply that contains errcode anywhere in its text counts as a failure, and it
                // is not parsed.
                if (response.contains("errcode")) {
                    T.showShort(LoginActionActivity.this, "授权失败");
                } else {
                    try {
                        // getString throws when openid or access_token is missing, which ends in
                        // the same failure toast.
                        JSONObject jsonObject = new JSONObject(response);

                        //检测是否绑定
                        checkIsBind("wx", jsonObject.getString("openid"), jsonObject.getString("access_token"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        T.showShort(LoginActionActivity.this, "授权失败");
                    }
                }

            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                T.showShort(LoginActionActivity.this, "授权失败");
            }
        });
    }

    /**
     * 检测是否绑定
     */
    private void checkIsBind(final String type, final String openId, final String access_token) {
        // Asks the app server whether this openid of this login type already has an account.
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("openid", openId);
        HttpUtils.post("https://service.example//app.php?c=UserAccount&a=checkRegisterOauth", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog opened here is closed in onFinish, which runs after both
                // success and failure.
                showLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.e("api","checkIsBind: response received");
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    // optInt yields 0 when code is absent or not numeric, so such a reply also
                    // takes this branch; it then fails at getJSONObject if data is missing.
                    if (0 == code) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String uid = data.optString("uid");
                        String token = data.optString("token");
                        // The token goes to both ACache and SPUtils, and the is flag is set to 1
                        // before MainActivity opens.
                        mAcache.put("token", token);

                        SPUtils.saveStringData(LoginActionActivity.this, "token", token);
                        SPUtils.saveStringData(LoginActionActivity.this, "uid", uid);
                        SPUtils.saveStringData(LoginActionActivity.this, "is", "1");
                        openActivity(MainActivity.class);
                        finish();//跳转主页就直接关闭当前页
                    } else {
                        //没有绑定,展示详细资料
                        getAvatarInfo(type, openId, access_token);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    T.showShort(LoginActionActivity.this, "授权失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On a failed request only a log line is written; the user sees no toast, and the
                // chain stops here.
                LogUtils.e("BaseActivity", "onFailure()--" + responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }
        });
    }

    /**
     * 个人详细资料
     */
    private void getAvatarInfo(final String type, final String openId, String access_token) {
        RequestParams params = new RequestParams();
        // Fetches the WeChat profile using the token and openid from getOpenId.
        HttpUtils.get("https://api.weixin.qq.com/sns/userinfo" +
                "?access_token=" + access_token +
                "&openid=" + openId, params, new TextHttpResponseHandler() {

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                Log.e("api","getAvatarInfo:"+response);
                if (response.contains("errcode")) {
                    T.showShort(LoginActionActivity.this, "授权失败");
                } else {
                    try {
                        final JSONObject jsonObject = new JSONObject(response);
                        // getString throws when nickname or headimgurl is absent; no dialog then
                        // appears, and the failure toast is shown instead.
                        final String nickname = jsonObject.getString("nickname");
                        final String avatar = jsonObject.getString("headimgurl");
                      // BindPhoneActivity opens only from the dialog's confirm button, and
                      // receives the login type, openid, nickname and avatar URL.
                      showTipDialog2("授权成功", Html.fromHtml("请您绑定手机号"), new onClickListener() {
                          @Override
                          public void onClickSure() {
                              Intent intent = new Intent(LoginActionActivity.this, BindPhoneActivity.class);
                              intent.putExtra("type", type);
                              intent.putExtra("openid", openId);
                              intent.putExtra("name", nickname);
                              intent.putExtra("avatar", avatar);
                              startActivity(intent);
                          }
                      },"去绑定");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        T.showShort(LoginActionActivity.this, "授权失败");
                    }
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


    private void sendCode(final String phone) {
        // Without a network, the user gets a toast and no request is made.
        if (!CommonUtils.isNetworkAvailable()) {
            showToast(getResources().getString(R.string.error_network));
            return;
        }
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        HttpUtils.post("http://service.example//app.php?c=Sms&a=send", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body is decoded with the platform's default charset.
                String response = new String(responseBody);
                LogUtils.e("BaseActivity", "onSuccess()--" + response);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    // optString turns a numeric 0 into "0", so the server may send code as either
                    // a number or a string.
                    if ("0".equalsIgnoreCase(code)) {
                        showToast(getResources().getString(R.string.get_verification_code_success));
                        // InputCodeActivity receives the trimmed phone number and type 1.
                        startActivity(new Intent(LoginActionActivity.this, InputCodeActivity.class).putExtra("phone", et_account.getText().toString().trim()).
                                putExtra("type", "1"));
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged; the user sees no message.
                    LogUtils.i("BaseActivity", e.toString());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtils.e("BaseActivity", "onFailure()--" + error.toString());
            }
        });

    }


}
