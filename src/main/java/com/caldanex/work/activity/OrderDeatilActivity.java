/*
 * Shows the details of one bean order and, when launched for a transfer, lets the user transfer
 * beans to it. initData reads beans_id, order_num and type from the launching intent, requests the
 * detail from the server and fills the views, keeping the parsed record in dataBean. Tapping the
 * confirm view runs checks against that record and the signed-in user in AppStore, then asks for a
 * verification code in a popup. SellBeans sends the code and the amount, and a success popup
 * closes the screen. The confirm view and the agreement radio group are shown only when type is 0.
 */
package com.caldanex.work.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.bean.DDZHdetail;
import com.caldanex.work.bean.Response;
import com.caldanex.work.https.HttpUtils;
import com.caldanex.work.https.onOKJsonHttpResponseHandler;
import com.caldanex.work.my.MyMessageActivity;
import com.caldanex.work.utils.AppStore;
import com.caldanex.work.utils.PopWindowUtils;
import com.caldanex.work.widget.CircleImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class OrderDeatilActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.civHead)
    CircleImageView civHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvDj)
    TextView tvDj;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvMdd)
    TextView tvMdd;
    @BindView(R.id.tvFl)
    TextView tvFl;
    @BindView(R.id.tvKc)
    TextView tvKc;
    @BindView(R.id.tvSure)
    TextView tvSure;
    /**
     * Becomes true once the agreement radio button is checked, and the transfer is refused until
     * then.
     */
    private boolean isAgreen = false;
    /**
     * Null until the detail request succeeds, and reset to null if parsing fails, so the confirm
     * handler checks it before use.
     */
    private DDZHdetail.DataBean dataBean;
    /**
     * 1000 is also the intent default, so a launch without a type hides the transfer controls;
     * only 0 shows them.
     */
    private int type = 1000;
    private String order_num;//订单号
    private String beans_id;//多多豆id
    private String code,tak_beans;//验证码,转让的哆豆数

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_order_deatil);
        // Binding must follow setContentView so the ids resolve in the inflated layout.
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("订单详情");
    }

    @Override
    protected void initData() {
        beans_id = getIntent().getStringExtra("beans_id");
        order_num = getIntent().getStringExtra("order_num");
        type = getIntent().getIntExtra("type", 1000);
        // The request is asynchronous, so the visibility below is set before the detail arrives.
        GetOrderDetail();
        if (type == 0) {
            tvSure.setVisibility(View.VISIBLE);
            rg.setVisibility(View.VISIBLE);
        } else {
            tvSure.setVisibility(View.GONE);
            rg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Only checking rb sets the flag; any other checked id leaves it unchanged.
                if (checkedId == R.id.rb) {
                    isAgreen = true;
                }
            }
        });
    }

    @OnClick({R.id.tv_left, R.id.tvSure, R.id.tvDfl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tvSure:
                // The checks run in order, and the first failure shows a toast and stops:
                // real-name verified, rules accepted, detail loaded, not the user's own order,
                // enough beans.
                if (!AppStore.userInfoBean.user_msg.is_realname.equals("Y")) {
                    showToast("请先到我的页面进行实人认证");
                    return;
                }
                if (!isAgreen) {
                    showToast("请先同意哆豆转让规则");
                    return;
                }
                if (dataBean == null) {
                    showToast("获取详情失败");
                    return;
                }
                if (dataBean.getUser_id().equals(AppStore.userInfoBean.user_msg.uid)) {
                    showToast("不能转让给自己");
                    return;
                }
                // Refuses when the take amount exceeds the order's beans; for example, a take of
                // 120 against beans "100" compares 120 > 100.0 and is refused.
                if (dataBean.getTake_beans() > Double.parseDouble(dataBean.getBeans())) {
                    showToast("哆豆不足");
                    return;
                }
                // The popup receives the user's phone number and returns the entered code through
                // onSelect; nothing is sent until a non-empty code comes back.
                PopWindowUtils.showCenterInputCode(this, AppStore.userInfoBean.user_msg.phone, new PopWindowUtils.CallBackCode() {
                    @Override
                    public void onSelect(String code) {
                        if (!TextUtils.isEmpty(code)) {
                            // The amount sent is the record's full take_beans value turned into a
                            // string.
                            tak_beans = dataBean.getTake_beans() + "";
                            // The qualified this is needed because the callback parameter named
                            // code shadows the field.
                            OrderDeatilActivity.this.code = code;
                            SellBeans();
                        } else {
                            showToast("验证码无效");
                        }
                    }
                });
                break;
            case R.id.tvDfl:
                // The tvDfl view opens the message screen instead of acting on the order.
                openActivity(MyMessageActivity.class);
                break;
        }
    }

    /**
     * 多多豆订单详情
     */
    private void GetOrderDetail() {
        // Posts beans_id. A response code of 0 stores the record and fills the views, and any
        // other code shows the server's message.
        RequestParams params = new RequestParams();
        params.put("beans_id", beans_id);
        HttpUtils.post("http://api-host.example//app.php/BeansOrder/getOrderDetail", params, new onOKJsonHttpResponseHandler<Object>(new TypeToken<Response<Object>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
            }

            @Override
            public void onSuccess(int statusCode, Response<Object> response) {
                closeLoadingDialog();
                // The handler yields a generic Response<Object>, so it is serialised back to JSON
                // and parsed again as DDZHdetail.
                String json = new Gson().toJson(response);
                Log.e("GetOrderDetail", json);
                try {
                    DDZHdetail data = new Gson().fromJson(json, DDZHdetail.class);
                    if (data.getCode() == 0) {
                        dataBean = data.getData();
                        // An avatar containing "http" is loaded as a full URL, and otherwise it is
                        // appended to the server base. If loading fails, the app icon is shown.
                        if (data.getData().getAvatar().contains("http")) {
                            Glide.with(OrderDeatilActivity.this).load(data.getData().getAvatar()).asBitmap().error(R.mipmap.app_icon).into(civHead);
                        } else {
                            Glide.with(OrderDeatilActivity.this).load("http://api-host.example/" + data.getData().getAvatar()).asBitmap().error(R.mipmap.app_icon).into(civHead);
                        }
                        tvName.setText(data.getData().getNickname());
                        tvNum.setText(data.getData().getBeans_num());
                        tvDj.setText(data.getData().getUnit_price());
                        tvPrice.setText(data.getData().getPay_price());
                        tvMdd.setText(data.getData().getBeans());
                        // The rate is shown as a percentage; for example, "5" displays as "5%".
                        tvFl.setText(data.getData().getRate() + "%");
                        tvKc.setText(data.getData().getTake_beans()+"");
                    } else {
                        showToast(data.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dataBean = null;
                    showToast("获取详情失败");
                }
            }
        });
    }

    /**
     * 转让哆豆
     */
    private void SellBeans() {
        // Sends the code, beans_id and amount. On code 0 it shows a summary popup with the order
        // number, bean count and amount, and the screen closes whatever the popup returns.
        RequestParams params = new RequestParams();
        params.put("code", code);
        params.put("beans_id", beans_id);
        params.put("take_beans", tak_beans);
        HttpUtils.post("https://api-host.example//app.php/BeansOrder/sellBeans", params, new onOKJsonHttpResponseHandler<Object>(new TypeToken<Response<Object>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
            }

            @Override
            public void onSuccess(int statusCode, Response<Object> response) {
                closeLoadingDialog();
                String json = new Gson().toJson(response);
                Log.e("SellBeans", json);
                try {
                    // Fields are read from a JSONObject built from the re-serialised response.
                    JSONObject jo = new JSONObject(json);
                    // This local code shadows the verification-code field inside this method.
                    int code = jo.optInt("code");
                    String msg = jo.optString("msg");
                    if (code == 0) {
                        PopWindowUtils.showCenterBottom(OrderDeatilActivity.this, order_num, dataBean.getBeans_num(), dataBean.getTake_beans() + "", new PopWindowUtils.ClickCallBack() {
                            @Override
                            public void onSelect(boolean isOK) {
                                finish();
                            }
                        });
                    } else {
                        showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
