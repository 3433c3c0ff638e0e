/*
 * Shows a paged, pull-to-refresh list of bean records together with three totals (all, yesterday,
 * today), all taken from the same response. initUI sets the header and starts the first request.
 * initData attaches adapterDDDetail to the shared records list, and initListener wires refresh and
 * load-more to GetBeansRecord after resetting or advancing page. Each response updates the totals
 * through initViewData, then replaces the rows on page 1 or appends them on later pages. The click
 * handler finishes the screen, opens DDZHActivity or shows a fixed toast.
 */
package com.caldanex.work.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldanex.work.R;
import com.caldanex.work.adapter.AdapterDDDetail;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.bean.BeansRecord;
import com.caldanex.work.https.HttpUtils;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class MyDDActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvYesterday)
    TextView tvYesterday;
    @BindView(R.id.tvToday)
    TextView tvToday;
    /**
     * adapterDDDetail is built over this list, and GetBeansRecord clears or appends to it in place
     * before notifying the adapter.
     */
    private List<BeansRecord.DataBean.ListBean> records = new ArrayList<>();
    private AdapterDDDetail adapterDDDetail;

    /**
     * Refresh sets page to 1 and load-more increments it before the call. Only onFailure steps it
     * back. A nonzero code or a parse exception leaves it advanced, so the next load-more asks for
     * the page after.
     */
    private int page = 1;
    private int per = 10;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_dd);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("我的哆豆");
        GetBeansRecord();
    }

    @Override
    protected void initData() {
        rlvItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlvItem.setNestedScrollingEnabled(false);
        adapterDDDetail = new AdapterDDDetail(this, R.layout.item_dddetail, records);
        rlvItem.setAdapter(adapterDDDetail);
    }


    /**
     * A null record or one without data leaves the totals as they were. Each empty value shows a
     * bare "0.0". The caption line is added only after a value that is present.
     */
    private void initViewData(BeansRecord beansRecord) {
        if (beansRecord != null && beansRecord.getData() != null) {
            tvAll.setText(TextUtils.isEmpty(beansRecord.getData().getAll_beans()) ? "0.0":beansRecord.getData().getAll_beans());
            // A yesterday value of "12.5" shows as "12.5" followed by a new line and the caption.
            // An empty value shows "0.0" with no caption. tvAll never gets a caption line.
            tvYesterday.setText(TextUtils.isEmpty(beansRecord.getData().getBeans_yesterday()) ? "0.0":beansRecord.getData().getBeans_yesterday()+"\n昨日获取");
            tvToday.setText(TextUtils.isEmpty(beansRecord.getData().getBeans_today()) ? "0.0":beansRecord.getData().getBeans_today()+"\n今日获取");
        }
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                GetBeansRecord();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request, so the response handler appends
                // the new rows instead of replacing them.
                page++;
                GetBeansRecord();

            }
        });

    }

    /**
     * tvSc only shows a toast, tvZr opens DDZHActivity, and tv_left closes this screen.
     */
    @OnClick({R.id.tv_left, R.id.tvSc, R.id.tvZr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tvZr:
                openActivity(DDZHActivity.class);
                break;
            case R.id.tvSc:
                showToast("哆豆兑换话费即将上线，敬请期待!");
                break;
        }
    }

    private void GetBeansRecord() {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("per", per);
        HttpUtils.post("http://api.example//app.php/UserBeansRecord/getBeansRecord", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Log.e("GetBeansRecord", new String(responseBody));
                srl.finishRefresh();
                srl.finishLoadMore();
                try {
                    // The whole body maps onto BeansRecord, whose code, msg and data are read
                    // below. A body that cannot be parsed goes to the catch, which shows the
                    // exception's message.
                    BeansRecord beansRecord = new Gson().fromJson(new String(responseBody), BeansRecord.class);
                    // Totals are refreshed from every response that carries data, including
                    // load-more pages and responses with a nonzero code.
                    initViewData(beansRecord);
                    if (beansRecord.getCode() == 0) {
                        if (page == 1) records.clear();
                        records.addAll(beansRecord.getData().getList());
                        adapterDDDetail.notifyDataSetChanged();
                    } else {
                        showToast(beansRecord.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                srl.finishRefresh();
                srl.finishLoadMore();
                // The page a load-more advanced to was not loaded.
                if (page > 1) page--;
                showToast(error.getMessage());
            }
        });
    }

}
