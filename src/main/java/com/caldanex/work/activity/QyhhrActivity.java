/*
 * Shows the area partner for the province of the stored location fix, with the bids for that area.
 * initUI finds the header views and hooks AdapterQyhhr to the bids list. initData then posts the
 * province name. On a zero code, it fills the avatar, nickname and bids from the reply. initData
 * needs the views and adapter made in initUI, and the loading dialog spans the whole request.
 */
package com.caldanex.work.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldanex.work.R;
import com.caldanex.work.adapter.AdapterQyhhr;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.bean.QyhhrBean;
import com.caldanex.work.https.HttpUtils;
import com.caldanex.work.utils.AppStore;
import com.caldanex.work.widget.CircleImageView;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;

/** The area partner of the user's province (from the last location) and the bids for it. */
public class QyhhrActivity extends BaseActivity {
    /**
     * The same list is given to AdapterQyhhr. The reply handler clears and refills it, then
     * notifies the adapter.
     */
    private final List<QyhhrBean.DataBean.AreaListBean> bids = new ArrayList<>();
    private AdapterQyhhr adapter;
    private CircleImageView civHead;
    private TextView tvName;
    private TextView tvArea;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_qyhhr);
        ((TextView) findViewById(R.id.tvTitle)).setText("区域合伙人");
        civHead = (CircleImageView) findViewById(R.id.civHead);
        tvName = (TextView) findViewById(R.id.tvName);
        tvArea = (TextView) findViewById(R.id.tvArea);
        RecyclerView rlvItem = (RecyclerView) findViewById(R.id.rlvItem);
        rlvItem.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdapterQyhhr(this, R.layout.item_qyhhr, bids);
        rlvItem.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // With no fix, or an empty province, the label reads 未定位 and the request still goes out
        // with an empty name.
        String province = AppStore.aMapLocation == null ? "" : AppStore.aMapLocation.getProvince();
        tvArea.setText(TextUtils.isEmpty(province) ? "未定位" : province + "合伙人");
        RequestParams params = new RequestParams();
        params.put("name", province);
        HttpUtils.post("http://redmap.example//app.php/AreaCopartner/getAreaName", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    QyhhrBean bean = new Gson().fromJson(responseString, QyhhrBean.class);
                    // Any code other than 0 shows the server's message and leaves the header and
                    // the list as they were.
                    if (bean.getCode() != 0) {
                        showToast(bean.getMsg());
                        return;
                    }
                    QyhhrBean.DataBean data = bean.getData();
                    String avatar = data.getArea_avatar();
                    // An empty avatar shows the app icon. A value without "http" in it is treated
                    // as a path on the site host. A failed load also falls back to the app icon.
                    if (TextUtils.isEmpty(avatar)) {
                        civHead.setImageResource(R.mipmap.app_icon);
                    } else {
                        Glide.with(QyhhrActivity.this).load(avatar.contains("http") ? avatar : "http://redmap.example/" + avatar)
                                .asBitmap().error(R.mipmap.app_icon).into(civHead);
                    }
                    // The nickname comes URL-encoded and is decoded as UTF-8. A decode error jumps
                    // to the catch and skips the list update below.
                    tvName.setText(TextUtils.isEmpty(data.getArea_nickname()) ? "虚位以待" : URLDecoder.decode(data.getArea_nickname(), "UTF-8"));
                    // Clearing first makes each reply replace the rows rather than append to them.
                    // A null area list leaves no rows.
                    bids.clear();
                    if (data.getArea_list() != null) {
                        bids.addAll(data.getArea_list());
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // A malformed reply is only printed, and steps already done above stay on
                    // screen.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                showToast("网络错误");
            }

            @Override
            public void onStart() {
                super.onStart();
                // onFinish runs after either onSuccess or onFailure, so the dialog opened here
                // always closes.
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
