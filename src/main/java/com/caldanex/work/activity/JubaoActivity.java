/*
 * Sends a report about a post to the backend. The target ids arrive as intent extras, the user
 * types a reason, and submit posts d_id, phone and content. A loading dialog covers the request.
 * Success finishes the screen, while a backend error or a network failure shows a message and
 * leaves the reason in place for another try.
 */
package com.caldanex.work.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.bean.Response;
import com.caldanex.work.https.HttpUtils;
import com.caldanex.work.https.onOKJsonHttpResponseHandler;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

/** Reports a dynamic (extra "did") of the user with the extra "phone": the reason is sent to the backend. */
public class JubaoActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvLeft, tvTitle, tvSubmit;
    private EditText etReason;
    /**
     * Read once in initData; each is null when the caller left the extra out.
     */
    private String did, phone;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_jubao);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        etReason = (EditText) findViewById(R.id.etReason);
        tvSubmit = (TextView) findViewById(R.id.tvSubmit);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("举报");
    }

    @Override
    protected void initData() {
        did = getIntent().getStringExtra("did");
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void initListener() {
        tvLeft.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tvSubmit:
                // Trimmed, so a reason made only of spaces is rejected before any request.
                String reason = etReason.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    showToast("请输入举报内容");
                    return;
                }
                Report(reason);
                break;
        }
    }

    /**
     * Called only after the reason has been checked as non-empty.
     */
    private void Report(String reason) {
        showLoadingDialog();
        RequestParams params = new RequestParams();
        params.put("d_id", did);
        params.put("phone", phone);
        params.put("content", reason);
        // The TypeToken keeps the generic type Response<Object> at runtime so the handler can
        // parse the reply. Only isSuccess and getMsg are used, and the data part is ignored.
        HttpUtils.post("http://api.example//app.php/Dynamic/reportDynamic", params, new onOKJsonHttpResponseHandler<Object>(new TypeToken<Response<Object>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<Object> response) {
                // The dialog is closed before the result is shown, on both the success and the
                // rejection branch.
                closeLoadingDialog();
                if (response.isSuccess()) {
                    showToast("举报成功");
                    finish();
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Covers transport errors; the status code and body are not shown to the user.
                closeLoadingDialog();
                showToast("网络错误");
            }
        });
    }
}
