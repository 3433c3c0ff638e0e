/*
 * Lists balance records in a vertical RecyclerView. The adapter is built over the records list,
 * and one request fetches the first page. A successful reply replaces the list contents and
 * notifies the adapter. A rejection or a network failure only shows a toast, and the list stays as
 * it was.
 */
package com.caldanex.work.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldanex.work.R;
import com.caldanex.work.adapter.AdapterRedPackge;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.bean.BalanceRecordBean;
import com.caldanex.work.bean.Response;
import com.caldanex.work.https.HttpUtils;
import com.caldanex.work.https.onOKJsonHttpResponseHandler;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/** The signed-in user's balance records (我的红包), opened from the balance row of a red packet's detail. */
public class MyRedPackgeActivity extends BaseActivity {
    private TextView tvLeft;
    private RecyclerView rlvItem;
    /**
     * Passed to the adapter and only changed in place with clear and addAll, never reassigned.
     */
    private final List<BalanceRecordBean.DataBean.ListBean> records = new ArrayList<>();
    private AdapterRedPackge adapter;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_red_packge);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        ((TextView) findViewById(R.id.tv_title)).setText("我的红包");
        rlvItem = (RecyclerView) findViewById(R.id.rlvItem);
    }

    @Override
    protected void initData() {
        rlvItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AdapterRedPackge(this, R.layout.item_balance_record, records);
        rlvItem.setAdapter(adapter);
        RequestParams params = new RequestParams();
        // Only page 1 is requested, at 50 records per page, and no later pages are fetched.
        params.put("p", 1);
        params.put("per", 50);
        HttpUtils.post("http://api.example//app.php/UserBalance/getBalanceRecord", params, new onOKJsonHttpResponseHandler<BalanceRecordBean.DataBean>(new TypeToken<Response<BalanceRecordBean.DataBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<BalanceRecordBean.DataBean> response) {
                if (response.isSuccess()) {
                    // Replaces the contents rather than appending, so the list holds exactly the
                    // latest reply.
                    records.clear();
                    records.addAll(response.getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast("网络错误");
            }
        });
    }

    @Override
    protected void initListener() {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
