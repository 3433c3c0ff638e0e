/*
 * Takes a bean quantity, shows its price at the unit price passed in the "num" extra, and on
 * confirm posts the order. After a successful post it shows a result popup. total() is the single
 * price calculation, used both for the live label and for the amount in the popup. The unit price
 * is read in initData and has to be set before the text watcher or the confirm button can run.
 */
package com.caldanex.work.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.bean.Response;
import com.caldanex.work.https.HttpUtils;
import com.caldanex.work.https.onOKJsonHttpResponseHandler;
import com.caldanex.work.utils.PopWindowUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Publishes a request to buy beans at today's value (the extra "num"); its price is paid from the
 * balance and the request then shows in the transfer market.
 */
public class ZHFBActivity extends BaseActivity {
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvPrice;
    private EditText etNum;
    private TextView tvTotal;
    private TextView tvSure;
    /**
     * The unit price is kept as the text received, so total() can work in BigDecimal without
     * binary rounding, and the same text is sent to the server.
     */
    private String unitPrice;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_zhfb);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvPrice = (TextView) findViewById(R.id.tvPrice);
        etNum = (EditText) findViewById(R.id.etNum);
        tvTotal = (TextView) findViewById(R.id.tvTotal);
        tvSure = (TextView) findViewById(R.id.tvSure);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("发布需求");
    }

    @Override
    protected void initData() {
        unitPrice = getIntent().getStringExtra("num");
        tvPrice.setText("今日哆豆价值：" + unitPrice);
        tvTotal.setText("需支付：0.00");
    }

    @Override
    protected void initListener() {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit so the label follows the field. An empty or non-numeric entry
                // shows 0.00.
                tvTotal.setText("需支付：" + total(s.toString()).toPlainString());
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String num = etNum.getText().toString().trim();
                // Blank input and strings made only of zeros, such as "000", are refused before
                // any request is made.
                if (TextUtils.isEmpty(num) || num.matches("0+")) {
                    showToast("请输入需求哆豆数量");
                    return;
                }
                AddBeansOrder(num);
            }
        });
    }

    /**
     * Quantity times unit price, rounded half up to two places. For example, 3 beans at 1.255
     * gives 3.765, shown as 3.77. Any parse failure, including a null unit price, returns 0.00
     * instead of throwing.
     */
    private BigDecimal total(String num) {
        try {
            return new BigDecimal(num).multiply(new BigDecimal(unitPrice)).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    /**
     * 发布求购哆豆订单
     */
    private void AddBeansOrder(final String num) {
        RequestParams params = new RequestParams();
        params.put("num", num);
        params.put("unit_price", unitPrice);
        // The dialog opens before the post, and both callbacks close it first, so it closes on
        // either outcome.
        showLoadingDialog();
        HttpUtils.post("http://api.example//app.php/BeansOrder/addBeansOrder", params, new onOKJsonHttpResponseHandler<Object>(new TypeToken<Response<Object>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                closeLoadingDialog();
                showToast(throwable.getMessage());
            }

            @Override
            public void onSuccess(int statusCode, Response<Object> response) {
                closeLoadingDialog();
                if (response.isSuccess()) {
                    // The popup gets the quantity, the unit price and total(num). Its callback
                    // ends this screen whichever choice is made.
                    PopWindowUtils.showCenterBottom(ZHFBActivity.this, num, Double.parseDouble(unitPrice), total(num).doubleValue(), new PopWindowUtils.ClickCallBack() {
                        @Override
                        public void onSelect(boolean isOK) {
                            finish();
                        }
                    });
                } else {
                    // A refused order keeps the screen open with the server's message, so the user
                    // can change the amount.
                    showToast(response.getMsg());
                }
            }
        });
    }
}
