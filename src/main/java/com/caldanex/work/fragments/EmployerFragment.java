/*
 * Shows a staff list for one tab, fetched from the server by a type value derived from the tab
 * position and drawn with one of two adapters. onCreateView inflates and binds the views, initData
 * prepares the layout manager and both adapters over their backing lists, and initListener shows
 * the loading dialog, starts the first request and makes pull-to-refresh repeat it. GetStaffList
 * posts the type and parses the reply into StaffBean when type is 1 and into StaffBean2 otherwise.
 * On success it refills the matching list and attaches the matching adapter. The loading dialog
 * and refresh indicator are cleared in both the success and failure callbacks.
 */
package com.caldanex.work.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldanex.work.R;
import com.caldanex.work.activity.ZMYGActivity;
import com.caldanex.work.adapter.AdapterEmployer;
import com.caldanex.work.adapter.AdapterEmployer2;
import com.caldanex.work.base.BaseLazyFragment;
import com.caldanex.work.bean.StaffBean;
import com.caldanex.work.bean.StaffBean2;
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

public class EmployerFragment extends BaseLazyFragment {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    private View view;
    /**
     * Server-side list type, equal to the tab position plus one; 1 selects StaffBean and
     * AdapterEmployer, any other value selects StaffBean2 and AdapterEmployer2.
     */
    private int type;
    private AdapterEmployer adapterEmployer;
    private StaffBean staffBean;
    /**
     * Backing list handed to adapterEmployer; it is cleared and refilled in place so the adapter
     * keeps seeing the same list object.
     */
    private List<StaffBean.DataBean.ListBean> staffList = new ArrayList<>();
    private AdapterEmployer2 adapterEmployer2;
    private StaffBean2 staffBean2;
    private List<StaffBean2.DataBean.ListBean> staffList2 = new ArrayList<>();

    /**
     * Builds a new fragment carrying the tab position under "type"; onCreateView reads it back
     * with getArguments(), so a fragment created without these arguments fails there.
     */
    public EmployerFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        EmployerFragment fragment = new EmployerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_employer, container, false);
        ButterKnife.bind(this, view);
        // the server's type values start at 1, the tab positions at 0
        type = getArguments().getInt("type") + 1;
        // initData has to run before initListener, because the reply to the first request uses the
        // adapters that initData creates.
        initData();
        initListener();
        return view;
    }

    private void initData() {
        rlvItem.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The change callback switches the static pager of ZMYGActivity to page 1, so this adapter
        // relies on that activity's pager being set up.
        adapterEmployer = new AdapterEmployer(getActivity(), R.layout.item_employer, staffList, new AdapterEmployer.ChangePageListener() {
            @Override
            public void change() {
                ZMYGActivity.vPager.setCurrentItem(1);
            }
        });
        // Neither adapter is attached here; GetStaffList attaches the one matching type on the
        // first successful reply, so the list stays blank until then.
        adapterEmployer2 = new AdapterEmployer2(getContext(), R.layout.item_yzm, staffList2);
    }

    private void initListener() {
        showLoadingDialog();
        GetStaffList();
        // A refresh refetches the whole list for the same type; no page number is sent, so each
        // reply replaces the list rather than adding to it.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                GetStaffList();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Nothing more is fetched; finishing at once only dismisses the load-more
                // indicator.
                srl.finishLoadMore();
            }
        });
    }

    private void GetStaffList() {
        RequestParams params = new RequestParams();
        params.put("type", type);
        HttpUtils.post("http://work-api.example//app.php/Staff/getStaffList", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Log.e("GetStaffList", type + ":" + new String(responseBody));
                closeLoadingDialog();
                srl.finishRefresh();
                try {
                    // Example: tab position 0 gives type 1 and this StaffBean branch, and tab
                    // position 1 gives type 2 and the StaffBean2 branch.
                    if (type == 1) {
                        staffBean = new Gson().fromJson(new String(responseBody), StaffBean.class);
                        // Code 0 means success; any other code shows the server's message and
                        // leaves the current list as it was.
                        if (staffBean.getCode() == 0) {
                            staffList.clear();
                            staffList.addAll(staffBean.getData().getList());
                            rlvItem.setAdapter(adapterEmployer);
                            adapterEmployer.notifyDataSetChanged();
                        } else {
                            showToast(staffBean.getMsg());
                        }
                    } else {
                        staffBean2 = new Gson().fromJson(new String(responseBody), StaffBean2.class);
                        if (staffBean2.getCode() == 0) {
                            staffList2.clear();
                            staffList2.addAll(staffBean2.getData().getList());
                            rlvItem.setAdapter(adapterEmployer2);
                            adapterEmployer2.notifyDataSetChanged();
                        } else {
                            showToast(staffBean2.getMsg());
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                closeLoadingDialog();
                srl.finishRefresh();
                showToast(error.getMessage());
            }
        });

    }


    @Override
    protected void lazyload() {

    }
}
