/*
 * Lets the user pick a withdrawal amount from a fixed grid, submit a signed withdrawal request,
 * and then leave a comment. initUI sets the layout and binds the views that initData relies on, so
 * it must run first; initData fills the amount grid and keeps the money field in step with the
 * tapped cell. The confirm click passes the account for the current paytype to drawRequest. A
 * successful reply for 10 or more opens a comment popup, whose text goes to submitData, and that
 * call ends the screen when the server returns code 0.
 */
package com.caldanex.work.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldanex.work.R;
import com.caldanex.work.adapter.AdapterPrice;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.bean.PddClient;
import com.caldanex.work.common.SPUtils;
import com.caldanex.work.https.HttpUtils;
import com.caldanex.work.utils.AppStore;
import com.caldanex.work.utils.PopWindowUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TixianActivity extends BaseActivity {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    /**
     * Amounts as strings, indexed by adapter position, so a grid position maps straight to a money
     * value.
     */
    private List<String> strings = new ArrayList<>();
    private AdapterPrice adapterPrice;
    /**
     * Starts at "1", the first grid entry, so confirming without tapping an amount still sends a
     * value.
     */
    private String money = "1";
    /**
     * 1 makes the confirm button use alipay_account and 0 the weixin field; the Alipay row sets it
     * to 1.
     */
    private int paytype = 1;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_tixian);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("余额提现");
    }

    @Override
    protected void initData() {
        strings.add("1");
        strings.add("10");
        strings.add("50");
        strings.add("100");
        strings.add("500");
        strings.add("1000");
        // Three columns, so the six amounts fill two rows.
        rlvItem.setLayoutManager(new GridLayoutManager(this, 3));
        adapterPrice = new AdapterPrice(this, R.layout.item_price, strings);
        rlvItem.setAdapter(adapterPrice);
        adapterPrice.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // notifyDataSetChanged rebinds every visible cell, so the old highlight can be
                // redrawn as well as the new one.
                adapterPrice.SelectPosition(position);
                adapterPrice.notifyDataSetChanged();
                // For example, tapping position 3 sets money to "100".
                money = strings.get(position);
            }
        });
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.tv_left, R.id.rlWX, R.id.rlZFB, R.id.tvSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.rlWX:
                // Only shows a toast; paytype and the selection icons stay unchanged.
                showToast("暂未开通");
                break;
            case R.id.rlZFB:
                // Marks iv2 and clears iv1, since resource 0 removes the image.
                iv2.setImageResource(R.mipmap.icon_keyvalue_selected);
                iv1.setImageResource(0);
                paytype = 1;
                break;
            case R.id.tvSure:
                // If paytype is neither 0 nor 1, no request is sent.
                if (paytype == 0) {
                    drawRequest(AppStore.userInfoBean.user_detail.weixin);
                } else if (paytype == 1) {
                    drawRequest(AppStore.userInfoBean.user_msg.alipay_account);
                }
                break;
        }
    }

    private void drawRequest(String account) {
        Log.e("drawRequest", "money:" + money + "\naccount:" + account);
        // Timestamp in seconds, taken once so the sent params and the signed map carry the same
        // value.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        RequestParams params = new RequestParams();
        params.put("data_type", PddClient.data_type);
        params.put("version", PddClient.version);
        params.put("timestamp", time);
        params.put("token", SPUtils.getStringData(this, "token", ""));
        params.put("type", "caldanex.userDraw.draw");
        params.put("account_type", "1");
        params.put("account", account);
        params.put("truename", AppStore.userInfoBean.user_detail.truename);
        params.put("money", money);

        // Mirrors every param except sign, and the signature is computed from this map. A field
        // added to params must be added here with the same value to become part of the sign input.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("data_type", PddClient.data_type);
        stringMap.put("version", PddClient.version);
        stringMap.put("timestamp", time);
        stringMap.put("token", SPUtils.getStringData(this, "token", ""));
        stringMap.put("type", "caldanex.userDraw.draw");
        stringMap.put("account_type", "1");
        stringMap.put("account", account);
        stringMap.put("truename", AppStore.userInfoBean.user_detail.truename);
        stringMap.put("money", money);
        String sign = PddClient.getSign1(stringMap);
        params.put("sign", sign);
        HttpUtils.post("https://shop.example//app.php?c=UserDrawApply&a=draw", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Paired with onFinish, which closes the dialog after either success or failure.
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.d("DRAW", responseString);
                try {
                    JSONObject object = new JSONObject(responseString);
                    // optInt yields 0 when code is missing, so a reply without code is treated
                    // like success.
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    showToast(msg);
                    // Larger withdrawals that went through ask the user for a comment afterwards
                    if (code == 0 && Double.parseDouble(money) >= 10) {
                        // The amount is the money field as it stands when the reply arrives. For
                        // example, "10" opens the popup and "1" does not.
                        PopWindowUtils.showCommentUI(TixianActivity.this, new PopWindowUtils.CallBack() {
                            @Override
                            public void onSelect(String content) {
                                // The text entered in the popup becomes the comment body for
                                // submitData.
                                submitData(content);
                            }
                        });
                    }

                } catch (JSONException e) {
                    // A reply that is not valid JSON is only printed, so no toast appears.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Failure is logged and shown; onFinish still closes the dialog.
                Log.d("fsdfds", String.valueOf(responseString));
                showToast("网络错误");
            }
        });
    }

    /**
     * Posts the popup text as a message in category 1, together with the user's stored name and
     * phone. The screen closes only when the reply parses with code 0 or no code.
     */
    private void submitData(String content) {
        RequestParams params = new RequestParams();
        params.put("cat_id", 1);
        params.put("linkman", AppStore.userInfoBean.user_detail.truename);
        params.put("phone", AppStore.userInfoBean.user_msg.phone);
        params.put("content", content);
        HttpUtils.post("https://shop.example//app.php?c=Message&a=online", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Same dialog pairing as in drawRequest: shown on start and closed in onFinish
                // whatever the outcome.
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.e("api", "comment:" + responseString);
                try {
                    JSONObject obj = new JSONObject(responseString);
                    int code = obj.optInt("code");
                    String msg = obj.optString("msg");
                    // Any other code leaves the user on this screen.
                    if (code == 0) {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }
}
