/*
 * Shows one article fetched by the id passed to actionStart. The title extra fills the bar at
 * once, and the reply fills the headline, date, summary, optional image and HTML body. The reply
 * is parsed by hand as JSON. A non-zero code shows the server message, a malformed body is only
 * logged, and a network failure shows a generic error.
 */
package com.caldanex.work.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.common.LogUtils;
import com.caldanex.work.https.HttpUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章详情（用户协议、隐私政策等）：按 id 取文章并显示
 */
public class NewsActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.titleOne)
    TextView titleOne;
    @BindView(R.id.read_data_v)
    TextView readDataV;
    @BindView(R.id.read_small_title)
    TextView readSmallTitle;
    @BindView(R.id.read_iamge)
    ImageView readIamge;
    @BindView(R.id.read_content)
    TextView readContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Packs the two extras that initUI and initData read.
     */
    public static void actionStart(Context context, String id, String title) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        // A missing title extra gives null, which leaves the bar empty.
        tvTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initData() {
        RequestParams params = new RequestParams();
        params.put("id", getIntent().getStringExtra("id"));
        HttpUtils.post("http://api.example//app.php?c=Article&a=getArticle", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // optInt returns 0 for a missing code, so a reply without one is treated as
                    // success.
                    if (jsonObject.optInt("code") != 0) {
                        showToast(jsonObject.optString("msg"));
                        return;
                    }
                    // getJSONObject throws when data is absent, which ends in the catch below with
                    // the views left unchanged.
                    JSONObject data = jsonObject.getJSONObject("data");
                    titleOne.setText(data.optString("title"));
                    readDataV.setText(data.optString("add_time"));
                    readSmallTitle.setText(data.optString("description"));
                    String img = data.optString("img");
                    // optString returns the empty string for a missing img, so the image view is
                    // hidden.
                    if (TextUtils.isEmpty(img)) {
                        readIamge.setVisibility(View.GONE);
                    } else {
                        Glide.with(NewsActivity.this).load(img).into(readIamge);
                    }
                    // The body is HTML, rendered as styled text instead of raw tags.
                    readContent.setText(Html.fromHtml(data.optString("content")));
                } catch (JSONException e) {
                    LogUtils.e("NewsActivity", e.toString());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Shows the app's own network error text whatever the status code or body.
                showToast(getResources().getString(R.string.error_network));
            }
        });
    }

    @Override
    protected void initListener() {
    }

    /**
     * Bound by ButterKnife.bind in initUI, so the back button needs no listener set by hand.
     */
    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
