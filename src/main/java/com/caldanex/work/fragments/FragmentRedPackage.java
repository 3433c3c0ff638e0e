/*
 * Shows a paged list of red-packet records plus two summary amounts, in one of two modes chosen by
 * the tab position passed in at creation. initView maps that position to header titles and to the
 * recordType sent to the server, sets up the list, and opens a detail screen when an item is
 * tapped. initListener loads page 1 at once and wires pull-to-refresh back to page 1 and load-more
 * to the next page. GetRedPurseRecord shares page, recordType and recordList with those listeners.
 * A reply for page 1 replaces the list, later pages append to it, and every successful reply
 * rewrites the summary texts.
 */
package com.caldanex.work.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldanex.work.R;
import com.caldanex.work.activity.RedDetailActivity;
import com.caldanex.work.adapter.AdapterMyRed;
import com.caldanex.work.base.BaseLazyFragment;
import com.caldanex.work.bean.RedPurseRecordBean;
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

public class FragmentRedPackage extends BaseLazyFragment {
    @BindView(R.id.tvLeftM)
    TextView tvLeftM;
    @BindView(R.id.tvLeftT)
    TextView tvLeftT;
    @BindView(R.id.tvRightM)
    TextView tvRightM;
    @BindView(R.id.tvRightT)
    TextView tvRightT;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    private View view;
    private AdapterMyRed adapterMyRed;
    private List<RedPurseRecordBean.DataBean.ListBean> recordList = new ArrayList<>();
    /**
     * Record type sent to the server; it stays 1 unless initView sees tab position 1.
     */
    private int recordType = 1;
    /**
     * 1-based page number sent as "p"; a refresh resets it and load-more advances it before
     * requesting.
     */
    private int page = 1;
    /**
     * Number of records requested per page, sent as "per".
     */
    private int pageSize = 15;

    /**
     * Builds a new fragment carrying the tab position under "type"; initView reads it back, so the
     * fragment needs these arguments.
     */
    public FragmentRedPackage newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        FragmentRedPackage fragment = new FragmentRedPackage();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_red_package, null);
        ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    private void initView() {
        int type = getArguments().getInt("type");
        // Position 0 is the received-amounts view with recordType 1 and position 1 the
        // published-amounts view with recordType 2; any other value keeps recordType 1 and the
        // titles from the layout.
        switch (type) {
            case 0:
                tvLeftT.setText("累计收到金额");
                tvRightT.setText("今日收到金额");
                recordType = 1;
                break;
            case 1:
                tvLeftT.setText("累计发布金额");
                tvRightT.setText("累计领取人数");
                recordType = 2;
                break;
        }
        rlvItem.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rlvItem.setNestedScrollingEnabled(false);
        adapterMyRed = new AdapterMyRed(getActivity(), R.layout.item_red_package, recordList);
        rlvItem.setAdapter(adapterMyRed);
        adapterMyRed.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records carry either id or redpurse_id; a non-empty id wins, otherwise
                // redpurse_id is passed as the "id" extra.
                startActivity(new Intent(getContext(), RedDetailActivity.class).putExtra("id", TextUtils.isEmpty(recordList.get(position).getId()) ?
                        recordList.get(position).getRedpurse_id() : recordList.get(position).getId()));
            }
        });
    }

    private void initListener() {
        GetRedPurseRecord();
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply clear recordList before adding, so a refresh
                // replaces old rows instead of appending to them.
                page = 1;
                GetRedPurseRecord();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is appended to recordList rather than replacing it; a failed
                // request steps the page back.
                page++;
                GetRedPurseRecord();
            }
        });

    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    protected void lazyload() {

    }

    /**
     * Sends the current recordType, page and pageSize; for example, the first load-more sends p=2
     * and per=15.
     */
    public void GetRedPurseRecord() {
        RequestParams params = new RequestParams();
        params.put("type", recordType);
        params.put("p", page);
        params.put("per", pageSize);
        HttpUtils.post("http://work-api.example//app.php/RedPurse/getRedPurseRecord", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String data = new String(responseBody);
                // Both indicators are finished whichever gesture started the request, since the
                // callback has no record of which one it was.
                srl.finishRefresh();
                srl.finishLoadMore();
                Log.e("GetRedPurseRecord", recordType + ":" + data);
                try {
                    RedPurseRecordBean recordBean = new Gson().fromJson(data, RedPurseRecordBean.class);
                    // Any non-zero code leaves the list and the summary texts unchanged.
                    if (recordBean.getCode() == 0) {
                        // The summary amounts are taken from map1 and map2 of every successful
                        // page, not only page 1; a null map2 is shown as 0.0.
                        tvLeftM.setText("" + recordBean.getData().getMap1());
                        tvRightM.setText(recordBean.getData().getMap2() == null ? "0.0" : recordBean.getData().getMap2() + "");
                        // Example: a refresh sets page 1, so the list is cleared and refilled with
                        // up to 15 rows; a following load-more sends page 2 and its rows are added
                        // after them.
                        if (page == 1) {
                            recordList.clear();
                        }
                        recordList.addAll(recordBean.getData().getList());
                        adapterMyRed.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    Log.e("GetRedPurseRecord", "Exception:" + e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                srl.finishRefresh();
                srl.finishLoadMore();
                if (page > 1) page--;
            }
        });
    }
}
