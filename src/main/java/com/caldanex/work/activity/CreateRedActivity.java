/*
 * Builds and pays for a red-packet post. The user enters text, a packet count, an optional title
 * and link, picks up to nine images, a location and an audience. The price is recomputed from the
 * count, a per-packet rate and two server-loaded fee fractions. The rate depends on SVIP status
 * and location type. Submitting checks the input, uploads the images and posts the packet. It then
 * offers WeChat, Alipay or balance payment through GetPayForm. Submission is blocked until
 * GetFee2, started in initUI, has filled the fee fields.
 */
package com.caldanex.work.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldanex.work.CaiNiaoApplication;
import com.caldanex.work.R;
import com.caldanex.work.adapter.AdapterImg;
import com.caldanex.work.adapter.GridViewAddImgesAdpter;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.bean.AlipayBean;
import com.caldanex.work.bean.CreateRedBean;
import com.caldanex.work.bean.Fee2Bean;
import com.caldanex.work.bean.WXOrderBean;
import com.caldanex.work.common.T;
import com.caldanex.work.https.HttpUtils;
import com.caldanex.work.utils.ApiUtils;
import com.caldanex.work.utils.AppStore;
import com.caldanex.work.utils.BigDecimalUtils;
import com.caldanex.work.utils.PopWindowUtils;
import com.caldanex.work.widget.GlideLoader;
import com.caldanex.work.widget.ImageSelectDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lcw.library.imagepicker.ImagePicker;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tencent.mm.opensdk.modelpay.PayReq;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class CreateRedActivity extends BaseActivity {
    /**
     * Static handle to the live instance. onDestroy clears it only while it still points at that
     * instance, so closing an older screen does not null a newer one.
     */
    public static CreateRedActivity context;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.rlLocation)
    RelativeLayout rlLocation;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etUrlTitle)
    EditText etUrlTitle;
    @BindView(R.id.etLink)
    EditText etLink;
    @BindView(R.id.grid_view)
    GridView gridView;

    @BindView(R.id.rlvImg)
    RecyclerView rlvImg;

    @BindView(R.id.etNum)
    EditText etNum;

    @BindView(R.id.rlPerson)
    RelativeLayout rlPerson;

    @BindView(R.id.tvWho)
    TextView tvWho;

    @BindView(R.id.tvDintro)
    TextView tvDintro;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tvSure)
    TextView tvSure;

    @BindView(R.id.tvXieyi)
    TextView tvXieyi;

    /**
     * Backs the image flow in permision. gridView is hidden in initUI, and the visible images come
     * from rlvImg and imagePaths instead.
     */
    private GridViewAddImgesAdpter addImgesAdpter;
    /**
     * Each entry maps the key "path" to one file path chosen through ImageSelectDialog.
     */
    private List<Map<String, Object>> datas = new ArrayList<>();

    /**
     * Audience code sent to the server, 0 by default. The rlPerson menu sets 1, 2, 3 or 0
     * according to which of its four labels is chosen.
     */
    private int draw_type = 0;

    /**
     * content, num, pay_price and position are captured on submit and reused by the later
     * requests. GetPayForm sends num again with the order id.
     */
    private String content;
    private String num;

    private String pay_price;
    private String position;
    /**
     * Red-packet id returned by addRedPurse; cleared after Alipay reports success.
     */
    private String orderId;

    private AdapterImg adapterImg;

    /**
     * Price per packet before fees. initData sets 0.01 for SVIP users and 0.05 for others. A
     * location result of type 2 sets 0.1, type 3 reapplies the SVIP rule, and any other type keeps
     * the current rate.
     */
    private double feeRate = 0.05;

    /**
     * Partner and technical fees as fractions of the base amount, for example a server rate of
     * "10" becomes 0.1. Both stay 0 until GetFee2 succeeds.
     */
    private double qyhhrFee;
    private double jsFee;
    // set once the fee rates are read; until then the shown price leaves the fees out
    private boolean feeLoaded;

    /**
     * Default area label and location type, both replaced by the LocationActivity result. Type 3
     * makes addRedPurse send empty coordinates.
     */
    private String range = "\u4e24\u516c\u91cc";
    private int type = 3;

    /**
     * Request code that routes the LocationActivity result in onActivityResult.
     */
    private static final int ADDRESS_OK = 100;

    private ArrayList<String> mImageList = new ArrayList<>();

    /**
     * Local image paths shown by adapterImg. An empty string marks the add cell and is kept only
     * while fewer than nine entries exist.
     */
    private List<String> imagePaths = new ArrayList<>();
    private static final int REQUEST_SELECT_IMAGES_CODE = 1001;

    /**
     * Becomes true once the radio button rb is checked; the submit branch returns early until
     * then.
     */
    private boolean isAgreen = false;

    /**
     * ButterKnife.bind must follow setContentView, otherwise the annotated view fields cannot be
     * resolved from the layout.
     */
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_create_red);
        ButterKnife.bind(this);

        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("\u7ea2\u5305\u4fe1\u606f");

        gridView.setVisibility(View.GONE);

        rlvImg.setVisibility(View.VISIBLE);

        context = this;

        // Starts the fee request as soon as the screen is built, so the rates are usually ready
        // before the user submits.
        GetFee2();
    }


    /**
     * With the permissions granted it opens ImageSelectDialog, whose result is appended to datas.
     * Otherwise it asks for them with request code 1, and the dialog does not open in this call.
     */
    private void permision(String[] permission) {
        if (EasyPermissions.hasPermissions(this, permission)) {
            new ImageSelectDialog(getComeActivity(), R.style.ActionSheetDialogStyle)
                    .setOnImageSelectDialogListener(new ImageSelectDialog.onImageSelectDialogListener() {
                        @Override
                        public void onImageSelectResult(String path) {
                            // Null or empty results are ignored, so no blank entry reaches datas.
                            if (path == null || "".equals(path)) {
                                return;
                            }
                            Map<String, Object> map = new HashMap<>();
                            map.put("path", path);
                            datas.add(map);
                            addImgesAdpter.notifyDataSetChanged();
                        }
                    }).show();
        } else {
            EasyPermissions.requestPermissions(this, "\u6b64\u64cd\u4f5c\u9700\u8981\u83b7\u53d6\u624b\u673a\u7684\u6743\u9650", 1, permission);
        }
    }


    @Override
    protected void initData() {
        // the empty path is the "add image" placeholder cell
        imagePaths.add("");
        // Three image cells per row.
        rlvImg.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter's callback opens the picker in single-type mode with at most nine images per
        // pick. The chosen paths come back in onActivityResult under REQUEST_SELECT_IMAGES_CODE.
        adapterImg = new AdapterImg(this, R.layout.item_published_grida, imagePaths, new AdapterImg.SelectInterface() {
            @Override
            public void CallBack() {
                ImagePicker.getInstance()
                        .setTitle("\u9009\u62e9")
                        .showImage(true)
                        .setSingleType(true)
                        .setMaxCount(9)
                        .setImageLoader(new GlideLoader())
                        .start(CreateRedActivity.this, REQUEST_SELECT_IMAGES_CODE);
            }
        });

        rlvImg.setAdapter(adapterImg);

        adapterImg.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });


        // Recomputes the price on every edit of the count.
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the field is cleared the price is left at its last value rather than reset.
                if (!TextUtils.isEmpty(s.toString())) {

                    // base amount = count * rate, plus partner and technical fees on top
                    double dmoney = BigDecimalUtils.multiply(Double.parseDouble(s.toString()), feeRate);

                    double partnerFee = BigDecimalUtils.multiply(dmoney, qyhhrFee);

                    double technicalFee = BigDecimalUtils.multiply(dmoney, jsFee);

                    // Two decimals. This text is later read back as pay_price and checked against
                    // the 2000 limit.
                    tvPrice.setText("" + BigDecimalUtils.format((dmoney + partnerFee + technicalFee), 2));

                    Log.e("api", "dmoney:" + dmoney + "\nm1:" + partnerFee + "\nm2:" + technicalFee);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Reads the SVIP flag from the stored user info, which must already be loaded when this
        // runs.
        if (AppStore.userInfoBean.user_msg.is_svip.equals("Y")) {
            feeRate = 0.01;
        } else {
            feeRate = 0.05;
        }

        // Only the rb button sets the flag; checking another button does not clear it.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb) {
                    isAgreen = true;
                }
            }
        });
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Single handler for the back, location, submit, audience and agreement views.
     */
    @OnClick({R.id.tv_left, R.id.rlLocation, R.id.tvSure, R.id.rlPerson, R.id.tvXieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                this.finish();
                break;
            case R.id.rlLocation:
                Intent intent = new Intent(this, LocationActivity.class);
                // The chosen address returns through onActivityResult with ADDRESS_OK.
                startActivityForResult(intent, ADDRESS_OK);
                break;
            case R.id.rlPerson:
                // Users whose flag is "N" get a toast and no menu, so draw_type keeps its current
                // value, 0 unless changed.
                if (AppStore.userInfoBean.user_msg.is_svip.equals("N")) {
                    showToast("\u975eSVIP\uff0c\u53ea\u5141\u8bb8\u667a\u80fd\u6295\u653e");
                } else {
                    PopWindowUtils.showBootomMenue(CreateRedActivity.this, new PopWindowUtils.CallBack() {
                        @Override
                        public void onSelect(String selected) {
                            tvWho.setText(selected);
                            // Each check compares the picked label with a fixed string. A label
                            // matching none of them changes the shown text but keeps the previous
                            // draw_type.
                            if ("\u7537\u6027".equals(selected)) {
                                draw_type = 1;
                            }
                            if ("\u5973\u6027".equals(selected)) {
                                draw_type = 2;
                            }
                            if ("\u7c89\u4e1d".equals(selected)) {
                                draw_type = 3;
                            }
                            if ("\u667a\u80fd\u6295\u653e".equals(selected)) {
                                draw_type = 0;
                            }
                        }
                    });
                }
                break;
            // Checks run in this order: content, count present, count within 200..10000, price
            // present, default position, price at most 2000, agreement, fees loaded. Each failure
            // shows a toast and stops.
            case R.id.tvSure:
                content = etContent.getText().toString().trim();
                num = etNum.getText().toString().trim();

                pay_price = tvPrice.getText().toString().trim();
                position = tvAddress.getText().toString().trim();

                if (TextUtils.isEmpty(content)) {
                    showToast("\u8bf7\u8f93\u5165\u5185\u5bb9");
                    return;
                }
                if (TextUtils.isEmpty(num)) {
                    showToast("\u8bf7\u8f93\u5165\u9886\u53d6\u4eba\u6570");
                    return;
                }
                // A count outside the allowed range also clears the field and restores its hint so
                // the user retypes it.
                if (Integer.parseInt(num) < 200) {
                    showToast("\u7ea2\u5305\u6570\u91cf\u6700\u4f4e200\u4e2a");
                    etNum.setText("");
                    etNum.setHint("\u586b\u5199\u6570\u91cf");
                    return;
                }
                if (Integer.parseInt(num) > 10000) {
                    showToast("\u7ea2\u5305\u6570\u91cf\u6700\u591a10000\u4e2a");
                    etNum.setText("");
                    etNum.setHint("\u586b\u5199\u6570\u91cf");
                    return;
                }
                if (TextUtils.isEmpty(pay_price)) {
                    showToast("\u8bf7\u8f93\u5165\u91d1\u989d");
                    return;
                }
                if (TextUtils.isEmpty(position)) {
                    // An empty address is replaced by a fixed default label before sending.
                    position = "\u5168\u56fd";
                }

                // Parses the displayed price again. For example 10000 packets at rate 0.1 give a
                // base of 1000, and the fees are added on top before this comparison.
                if (Double.parseDouble(tvPrice.getText().toString().trim()) > 2000) {
                    showToast("\u603b\u91d1\u989d\u4e0d\u80fd\u8d85\u8fc7\u4e24\u5343\uff0c\u8bf7\u964d\u4f4e\u7ea2\u5305\u6570\u91cf");
                    return;
                }

                if (!isAgreen) {
                    showToast("\u8bf7\u5148\u540c\u610f\u661f\u4eab\u5185\u5bb9\u53d1\u5e03\u534f\u8bae");
                    return;
                }

                if (!feeLoaded) {
                    showToast("\u7f51\u7edc\u9519\u8bef");
                    return;
                }

                // The loading dialog stays open across the upload. It closes on upload failure or
                // inside the addRedPurse handlers.
                showLoadingDialog();

                Log.e("api", "num:" + num + "\npay_price:" + pay_price + "\nranger:" + range + "\nposition:" + position + "\ndraw_type:" + draw_type + "\ntype:" + type);
                showToast("\u56fe\u7247\u4e0a\u4f20\u4e2d...");
                // Uploads imagePaths and receives the stored image paths. Only a non-empty list
                // moves on to creating the packet.
                ApiUtils.UploadImg("http://api.example//app.php/RedPurse/uploadImgs", imagePaths, new ApiUtils.CallBackUpLoad() {
                    @Override
                    public void callBack(List<String> uploadedPaths) {
                        Log.e("api", "str:" + uploadedPaths);
                        if (uploadedPaths != null && uploadedPaths.size() != 0) {
                            addRedPurse(uploadedPaths);
                        } else {
                            closeLoadingDialog();
                            showToast("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25");
                        }
                    }
                });

                break;
            case R.id.tvXieyi:
                // Opens the agreement article by its fixed id "44".
                NewsActivity.actionStart(this, "44", "\u661f\u4eab\u5185\u5bb9\u53d1\u5e03\u534f\u8bae");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both result codes are checked separately, and each branch acts only on RESULT_OK.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            // drop the placeholder before appending the picked images
            if (imagePaths.size() != 0) {
                for (int i = 0; i < imagePaths.size(); i++) {
                    if (TextUtils.isEmpty(imagePaths.get(i))) {
                        imagePaths.remove(i);
                    }
                }
            }
            // The picker returns its selection under "selectItems". It is appended after the
            // images already chosen.
            imagePaths.addAll(data.getStringArrayListExtra("selectItems"));

            // Example: 3 existing plus 6 new gives 9 entries, so no add cell is re-added and the
            // grid stops offering more.
            if (imagePaths.size() < 9) {
                imagePaths.add("");

            }
            adapterImg.notifyDataSetChanged();
        }


        // A missing "type" extra defaults to 1, which leaves feeRate unchanged.
        if (resultCode == RESULT_OK && requestCode == ADDRESS_OK) {
            position = data.getStringExtra("address");
            range = data.getStringExtra("area");
            type = data.getIntExtra("type", 1);
            Log.e("LocationActivity", position + "==" + range);

            tvAddress.setText("" + position);

            if (type == 2) {
                feeRate = 0.1;
            }
            if (type == 3) {
                if (AppStore.userInfoBean.user_msg.is_svip.equals("Y")) {
                    feeRate = 0.01;
                } else {
                    feeRate = 0.05;
                }
            }

            // The text watcher fires only on edits, so the price is recomputed here for the new
            // rate. Example: 300 packets at type 2 give a base of 30 before fees.
            if (!TextUtils.isEmpty(etNum.getText().toString().trim())) {
                double dmoney = BigDecimalUtils.multiply(Double.parseDouble(etNum.getText().toString().trim()), feeRate);
                double partnerFee = BigDecimalUtils.multiply(dmoney, qyhhrFee);
                double technicalFee = BigDecimalUtils.multiply(dmoney, jsFee);

                tvPrice.setText("" + BigDecimalUtils.format((dmoney + partnerFee + technicalFee), 2));

                Log.e("api", "dmoney:" + dmoney + "\nm1:" + partnerFee + "\nm2:" + technicalFee);
            }
        }
    }

    /**
     * Posts the captured form fields and uploaded image paths. On success it keeps the returned id
     * and opens the payment menu for the shown price; the chosen method is passed to GetPayForm.
     */
    private void addRedPurse(List<String> uploadedPaths) {
        showLoadingDialog();

        RequestParams params = new RequestParams();
        params.put("content", content);
        params.put("img", uploadedPaths);
        params.put("num", num);
        params.put("pay_price", pay_price);
        params.put("ranger", range);
        params.put("position", position);
        params.put("draw_type", draw_type);
        params.put("type", type);
        params.put("title", etUrlTitle.getText().toString().trim());
        params.put("link", etLink.getText().toString().trim());
        // coordinates are only sent when the red packet is not nationwide (type 3)
        params.put("x_axis", type == 3 ? "" : AppStore.x_Latitude);
        params.put("y_axis", type == 3 ? "" : AppStore.y_Longitude);

        HttpUtils.post("http://api.example/app.php/RedPurse/addRedPurse", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Failure only closes the dialog; the user gets no message.
                Log.e("BaseActivity", "onFailure()--" + responseString);
                closeLoadingDialog();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.e("api", "addRedPurse:" + responseString);
                closeLoadingDialog();

                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    String data = jsonObject.optString("data");

                    // Code 0 means the packet was created, and its data block is parsed into
                    // CreateRedBean. Any other code shows the server's msg. A JSON error is only
                    // logged.
                    if (code == 0) {
                        CreateRedBean redBean = new Gson().fromJson(data.trim(), CreateRedBean.class);
                        orderId = redBean.getRedpurse_id();
                        PopWindowUtils.showPayMenue(CreateRedActivity.this, pay_price, new PopWindowUtils.CallBack() {
                            @Override
                            public void onSelect(String selected) {
                                // Each payment constant leads to the same call with a different
                                // method. A selection matching none of them does nothing.
                                if (AppStore.WX.equals(selected)) {
                                    GetPayForm(redBean.getRedpurse_id(), AppStore.WX);
                                }
                                if (AppStore.AL.equals(selected)) {
                                    GetPayForm(redBean.getRedpurse_id(), AppStore.AL);
                                }
                                if (AppStore.YER.equals(selected)) {
                                    GetPayForm(redBean.getRedpurse_id(), AppStore.YER);
                                }
                            }
                        });
                    } else {
                        ToastUtils.showShortToast(CreateRedActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks the server for payment parameters for the created packet. The response layout depends
     * on pay_method, so the success handler parses it per method.
     */
    private void GetPayForm(String orderId, String pay_method) {
        showLoadingDialog();

        RequestParams params = new RequestParams();
        params.put("redpurse_id", orderId);
        params.put("num", num);
        params.put("pay_method", pay_method);

        HttpUtils.post("http://api.example/app.php/RedPurse/getPayForm", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e("BaseActivity", "onFailure()--" + responseString);
                closeLoadingDialog();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.e("api", pay_method + ":" + responseString);
                closeLoadingDialog();

                try {

                    // A case runs only when pay_method equals one of these literals. AppStore.WX,
                    // AL and YER must hold these values for any payment to start.
                    switch (pay_method) {
                        case "wxpay":
                            WXOrderBean wxOrderBean = new Gson().fromJson(responseString, WXOrderBean.class);
                            if (wxOrderBean.getCode() == 0) {
                                // Copies the server's signed parameters into a WeChat PayReq.
                                // Partner id and timestamp are turned into strings, and the
                                // request goes out through the application's shared api object.
                                PayReq req = new PayReq();
                                req.appId = wxOrderBean.getData().getPay_parameters().getAppid();
                                req.partnerId = "" + wxOrderBean.getData().getPay_parameters().getPartnerid();
                                req.prepayId = wxOrderBean.getData().getPay_parameters().getPrepayid();
                                req.packageValue = wxOrderBean.getData().getPay_parameters().getPackagel();
                                req.nonceStr = wxOrderBean.getData().getPay_parameters().getNoncestr();
                                req.timeStamp = "" + wxOrderBean.getData().getPay_parameters().getTimestamp();
                                req.sign = wxOrderBean.getData().getPay_parameters().getSign();
                                CaiNiaoApplication.api.sendReq(req);
                            } else {
                                T.showShort(CreateRedActivity.this, wxOrderBean.getMsg());
                            }
                            break;
                        case "alipay":
                            AlipayBean alipayBean = new Gson().fromJson(responseString, AlipayBean.class);
                            if (alipayBean.getCode() == 0) {
                                // The Alipay order string is passed to payZFB, which runs the
                                // payment off the main thread.
                                payZFB(alipayBean.getData().getPay_parameters());
                            } else {
                                T.showShort(CreateRedActivity.this, alipayBean.getMsg());
                            }
                            break;
                        case "balance":
                            // Balance payment is settled by the server. Its message is always
                            // shown, and the screen closes only on code 0.
                            JSONObject jsonObject = new JSONObject(responseString);
                            int code = jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");
                            showToast(msg);
                            if (code == 0) {
                                CreateRedActivity.this.finish();
                            }
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("\u652f\u4ed8\u53d1\u751f\u9519\u8bef");
                }
            }
        });
    }

    // receives the Alipay result map posted from the payment thread
    @SuppressLint("HandlerLeak")
    private Handler zfbHandle = new Handler() {
        // Runs on the main thread. The result map is turned into JSON via Gson so memo and
        // resultStatus can be read. Status 9000 is Alipay's success code, and only then are
        // orderId cleared and the screen closed.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                GsonBuilder builder = new GsonBuilder();
                builder.serializeNulls();
                Gson gson = builder.create();
                JSONObject jsonObject = new JSONObject(gson.toJson(msg.obj));
                showToast(jsonObject.getString("memo"));
                if (jsonObject.getInt("resultStatus") == 9000) {
                    Bundle bundle = new Bundle();
                    bundle.putString("money", tvPrice.getText().toString().trim());
                    bundle.putString("order_num", orderId);
                    orderId = "";
                    finish();
                }
            } catch (JSONException e) {
                showToast("\u652f\u4ed8\u53d1\u751f\u9519\u8bef");
            }
        }
    };

    /**
     * PayTask.payV2 blocks until the payment ends, so it runs on a new thread. Passing true asks
     * the SDK to show its loading view, and the result map is posted to zfbHandle.
     */
    private void payZFB(final String str) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(CreateRedActivity.this);
                Map<String, String> result = alipay.payV2(str, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                zfbHandle.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    // loads the partner and technical fee rates (percent values)
    public void GetFee2() {
        // Posts an empty request. Only a response with code "0" sets the two fractions and
        // feeLoaded. Any other code leaves feeLoaded false silently, so submission stays blocked.
        HttpUtils.post("http://api.example//app.php/RedPurse/getFee", new RequestParams(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String str = new String(responseBody);
                Log.e("api", "GetFee2:" + str);
                try {
                    Fee2Bean bean = new Gson().fromJson(str, Fee2Bean.class);

                    if (bean.getCode().equals("0")) {
                        // The server gives percentages, so they are divided by 100, for example
                        // "5" becomes 0.05.
                        qyhhrFee = Double.parseDouble(bean.getData().getCopartner_rate()) / 100;
                        jsFee = Double.parseDouble(bean.getData().getRed_technical_fee()) / 100;
                        feeLoaded = true;

                        Log.e("api", "qyhhrFee:" + qyhhrFee + "\njsFee:" + jsFee);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("\u7f51\u7edc\u9519\u8bef");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A network failure leaves feeLoaded false and only shows a toast.
                showToast("\u7f51\u7edc\u9519\u8bef");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Compared with this instance so a newer screen's reference is not cleared by an older one
        // being destroyed.
        if (context == this) {
            context = null;
        }
        imagePaths.clear();
        mImageList.clear();
    }
}
