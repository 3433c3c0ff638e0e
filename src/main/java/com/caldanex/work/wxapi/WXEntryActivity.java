/*
 * Receives WeChat Open SDK callbacks: each creation or new intent builds an IWXAPI for the app's
 * WeChat id and passes the current intent to handleIntent, which calls back onReq or onResp. When
 * an auth response carries the "login" transaction, its result is stored under the "wx_code" key
 * through SPUtils2 for other code to read. The activity shows no layout and finishes after a
 * response or as soon as it is paused.
 */
package com.caldanex.work.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.caldanex.work.CaiNiaoApplication;
import com.caldanex.work.bean.WXUserInfo;
import com.caldanex.work.utils.SPUtils2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 此activity不需要用到setContentView
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    private WXUserInfo userInfo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that initData, which reads getIntent, handles the new
        // callback rather than the one that started the activity.
        setIntent(intent);
        initData();
    }


    private void initData() {
        api = WXAPIFactory.createWXAPI(this, CaiNiaoApplication.WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        int result = resp.errCode;
        SendAuth.Resp authResp = (SendAuth.Resp) resp;
        Log.e("wx", result + "===resp:" + resp.toString());

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if ("login".equals(resp.transaction)) {
                    // The literal "cancle" marks a cancelled login, so a reader of "wx_code" can
                    // tell it apart from a real auth code.
                    SPUtils2.put(this, "wx_code", "cancle");
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                if ("login".equals(resp.transaction)) {
                    SPUtils2.put(this, "wx_code", authResp.code);
                }
                finish();
                break;
            default:
                break;
        }
        finish();
    }


    @Override
    public void onReq(BaseReq req) {
        Log.e("wx", req.transaction + "===");
    }

    @Override
    protected void onPause() {
        super.onPause();
        finish();

    }

}
