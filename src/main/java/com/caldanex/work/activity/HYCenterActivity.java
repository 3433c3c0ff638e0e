/*
 * Shows the user's SVIP status, loads recharge fees from the server and runs a purchase. initUI
 * binds the views and stores the instance in context. initData picks which views to show from
 * AppStore.userInfoBean and then starts GetFee, whose parsed GetFeeBean decides whether btnAgen
 * taps do anything. A tap opens the PopWindowUtils pay menu with three fees, and the chosen type
 * and pay method go to Svip. Svip posts them and, depending on the pay method, hands the reply to
 * a PayReq, to payZFB or to a toast. payZFB runs Alipay's PayTask on a worker thread, and
 * zfbHandle reports the result on the main thread.
 */
package com.caldanex.work.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.caldanex.work.CaiNiaoApplication;
import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.bean.GetFeeBean;
import com.caldanex.work.bean.SipWXBean;
import com.caldanex.work.bean.SvipAliBean;
import com.caldanex.work.common.T;
import com.caldanex.work.https.HttpUtils;
import com.caldanex.work.utils.AppStore;
import com.caldanex.work.utils.ClickSmsBtn;
import com.caldanex.work.utils.PopWindowUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.tencent.mm.opensdk.modelpay.PayReq;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HYCenterActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvleft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvtext)
    TextView tvtext;
    @BindView(R.id.llNo)
    LinearLayout llNo;
    @BindView(R.id.llYes)
    LinearLayout llYes;
    /**
     * Stays null until GetFee gets a reply with code 0, and while it is null btnAgen taps are
     * ignored.
     */
    private GetFeeBean feeBean;
    /**
     * Set from the pay menu choice and read later by zfbHandle after the payment returns.
     */
    private String payPrice;
    /**
     * Reset to an empty string by zfbHandle after a successful payment.
     */
    private String orderId;

    /**
     * Holds the most recently created instance. It is set in initUI and cleared in onDestroy.
     */
    public static HYCenterActivity context;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_hycenter);
        ButterKnife.bind(this);
        tvleft.setVisibility(View.VISIBLE);
        tvTitle.setText("会员中心");
        context = this;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only while it still points here, so destroying an older
        // instance does not wipe out a newer instance's reference.
        if (context == this) {
            context = null;
        }
    }

    @Override
    protected void initData() {
        // Only the exact value "N" shows the non-member views; any other value, null included,
        // takes the member branch.
        if ("N".equals(AppStore.userInfoBean.user_msg.is_svip)) {
            llNo.setVisibility(View.VISIBLE);
            llYes.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            tvtext.setVisibility(View.GONE);
        } else {
            llNo.setVisibility(View.GONE);
            llYes.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            tvtext.setVisibility(View.VISIBLE);
            // Shows only the text before the first space of svip_date; a value with no space is
            // shown whole.
            String[] parts = AppStore.userInfoBean.user_msg.svip_date.split(" ");
            tvTime.setText(parts[0]);
        }

        // Requested on every initData call; the reply arrives asynchronously and fills feeBean.
        GetFee();
    }

    @OnClick({R.id.tv_left, R.id.btnAgen})
    public void onViewClicked(View view) {
        // Drops taps that ClickSmsBtn judges too close to the previous one.
        if (ClickSmsBtn.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btnAgen:
                if ("Y".equals(AppStore.userInfoBean.user_msg.is_svip)) {
                    showToast("您已经是SVIP用户");
                    return;
                }
                // The fee request is pending, failed or was rejected, so the tap does nothing.
                if (feeBean == null) {
                    return;
                }
                // Passes the fees of list entries 0, 1 and 2 in that order; the menu calls back
                // with the chosen type, price and pay method.
                PopWindowUtils.showPayMenue(HYCenterActivity.this,
                        feeBean.getData().getList().get(0).getFee(),
                        feeBean.getData().getList().get(1).getFee(),
                        feeBean.getData().getList().get(2).getFee(),
                        new PopWindowUtils.VIPCallBack() {
                            @Override
                            public void onSelect(String type, String price, String pay_method) {
                                Log.e("VIPCallBack", type + "===" + price + "===" + pay_method);
                                // Stored so that zfbHandle can still read the price once the
                                // asynchronous payment returns.
                                payPrice = price;
                                Svip(type, pay_method);
                            }
                        });
                break;
        }
    }


    private void GetFee() {
        HttpUtils.post("https://server.example//app.php/UserSvipRecharge/getFee", new RequestParams(), new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Log.e("GetFee", new String(responseBody));
                try {
                    // A parse failure is caught and leaves feeBean unchanged. A non-zero code
                    // shows the message and clears the bean, so taps stay ignored.
                    feeBean = new Gson().fromJson(new String(responseBody), GetFeeBean.class);
                    if (feeBean.getCode() != 0) {
                        showToast(feeBean.getMsg());
                        feeBean = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A network failure leaves feeBean as it was, so taps stay ignored unless an earlier
            // fetch succeeded.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }


    /**
     * Posts the chosen type and pay_method; the reply's shape depends on the method, so each
     * branch parses it with its own bean.
     */
    private void Svip(final String type, final String pay_method) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("pay_method", pay_method);
        HttpUtils.post("https://server.example//app.php/UserSvipRecharge/svip", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Log.e("VIPCallBack", type + "===" + pay_method + "====" + new String(responseBody));
                try {
                    // The three checks are independent, and a pay_method that matches none of
                    // AppStore.WX, AL or YER leaves the reply unhandled.
                    if (pay_method.equals(AppStore.WX)) {
                        SipWXBean sipWXBean = new Gson().fromJson(new String(responseBody), SipWXBean.class);
                        if (sipWXBean.getCode() == 0) {
                            PayReq request = new PayReq();
                            request.appId = sipWXBean.getData().getAppParameters().getAppid();
                            // partnerId and timeStamp are turned into strings by concatenation
                            // before they are placed in the request.
                            request.partnerId = sipWXBean.getData().getAppParameters().getPartnerid()+"";
                            request.prepayId = sipWXBean.getData().getAppParameters().getPrepayid();
                            request.packageValue = sipWXBean.getData().getAppParameters().getPackagel();
                            request.nonceStr = sipWXBean.getData().getAppParameters().getNoncestr();
                            request.timeStamp = sipWXBean.getData().getAppParameters().getTimestamp()+"";
                            request.sign = sipWXBean.getData().getAppParameters().getSign();
                            // Hands the signed order to CaiNiaoApplication.api; the payment
                            // outcome does not come back through this method.
                            CaiNiaoApplication.api.sendReq(request);
                        } else {
                            T.showShort(HYCenterActivity.this, sipWXBean.getMsg());
                        }
                    }
                    if (pay_method.equals(AppStore.AL)) {
                        SvipAliBean svipAliBean = new Gson().fromJson(new String(responseBody), SvipAliBean.class);
                        if (svipAliBean.getCode() == 0) {
                            // The server's appParameters string is passed unchanged as the order
                            // info for PayTask.
                            payZFB(svipAliBean.getData().getAppParameters());

                        } else {
                            T.showShort(HYCenterActivity.this, svipAliBean.getMsg());
                        }
                    }
                    // For YER only the reply's msg is shown, and optString returns an empty string
                    // when msg is absent.
                    if (pay_method.equals(AppStore.YER)) {
                        JSONObject json = new JSONObject(new String(responseBody));
                        String msg = json.optString("msg");
                        showToast(msg);
                    }
                } catch (Exception e) {
                    // Any parse error or null nested field ends up here and shows a generic
                    // payment error toast.
                    e.printStackTrace();
                    showToast("支付发生错误");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Only the network error is reported; none of the pay_method branches runs.
                showToast("网络错误");
            }
        });
    }

    /**
     * Created without a Looper, so it is bound to the thread that constructs the activity, the
     * main thread, and handleMessage can touch the UI.
     */
    @SuppressLint("HandlerLeak")
    private Handler zfbHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                //转化为字符串
                Gson gson = new GsonBuilder().serializeNulls().create();
                // The result Map is serialized to JSON text and parsed again so that JSONObject
                // getters can read it; serializeNulls keeps keys whose value is null.
                JSONObject jo = new JSONObject(gson.toJson(msg.obj));

                // The memo is shown for every outcome before the status is checked; a missing memo
                // or resultStatus throws JSONException and leads to the error toast.
                showToast(jo.getString("memo"));
                int resultStatus = jo.getInt("resultStatus");
                // 9000 is the only status treated as success, which resets orderId and closes the
                // screen; any other status leaves the screen open.
                if (resultStatus == 9000) {
                    Bundle b = new Bundle();
                    b.putString("money", payPrice);
                    b.putString("order_num", orderId);
                    orderId = "";

                    finish();
                }

            } catch (JSONException e) {
                showToast("支付发生错误");
            }
        }
    };

    private void payZFB(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(HYCenterActivity.this);
                // payV2 blocks until the payment flow ends, which is why it runs on its own
                // thread; true asks the SDK to show its loading UI.
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // Delivers the result map to zfbHandle with what set to 1, and the handler does
                // not check what.
                zfbHandle.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        // Each payZFB call starts a new thread.
        payThread.start();
    }


}
