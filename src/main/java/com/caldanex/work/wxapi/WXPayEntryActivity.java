/*
 * Shows the pay_result layout and receives WeChat Pay results from the Open SDK: onCreate and
 * onNewIntent both pass their intent to handleIntent, which calls onResp. Only pay-command
 * responses are acted on. A common error or a cancel shows a toast and closes this screen. Success
 * sets AppStore.DDXQFB to "show" and closes this screen along with any CreateRedActivity or
 * HYCenterActivity held in their static context fields.
 */
package com.caldanex.work.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.caldanex.work.CaiNiaoApplication;
import com.caldanex.work.R;
import com.caldanex.work.activity.CreateRedActivity;
import com.caldanex.work.activity.HYCenterActivity;
import com.caldanex.work.common.SPUtils;
import com.caldanex.work.utils.AppStore;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, CaiNiaoApplication.WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Reuses the api built in onCreate, so onCreate must have run before a new intent arrives;
        // setIntent first keeps getIntent in step with the intent being handled.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        String paySn = SPUtils.getStringData(this,
                "weiXinPaymentSn", "");
        // 0	成功	支付成功
        // -1	错误	可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等
        // -2	用户取消	无需处理。发生场景：用户不支付了，点击取消，返回APP。
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Error codes other than these three match no case, so no toast is shown and this
            // screen is not finished here.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_COMM:
                    Toast.makeText(this, "请求失败，请重新下单！", Toast.LENGTH_LONG)
                            .show();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Toast.makeText(this, "用户取消！", Toast.LENGTH_LONG).show();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    AppStore.DDXQFB = "show";
                    finish();
                    // The static context fields are checked for null because those screens may not
                    // be open when payment succeeds.
                    if (CreateRedActivity.context != null) {
                        CreateRedActivity.context.finish();
                    }
                    finish();
                    if (HYCenterActivity.context != null) {
                        HYCenterActivity.context.finish();
                    }
                    break;
            }
        }
    }
}
