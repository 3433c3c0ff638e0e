/*
 * Loads a page into a WebView with JavaScript and DOM storage on. The header's back view and the
 * system back key both step back through the page history first. The screen closes only when there
 * is no page left to go back to.
 */
package com.caldanex.work.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.https.HttpUtils;

/** Shows a web page: the extras "title" (the title bar) and "url" (the page, through the api.base setting). */
public class WebViewActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_web_view);
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("title"));
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        // Needs the WebView configured in initUI, so initUI must have run first.
        webView.loadUrl(HttpUtils.resolve(getIntent().getStringExtra("url")));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the header button and the back key behave the
                // same.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
