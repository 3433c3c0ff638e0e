/*
 * Shows a paged list of orders in a RecyclerView inside a SmartRefreshLayout and opens a detail
 * screen when a row is tapped. onCreateView binds the views, then initData reads the "type"
 * argument, starts the first request and sets up the adapter, and initListener wires
 * pull-to-refresh and load-more. Both gestures adjust the page counter p and call
 * GetBeansOrderList, which maps type to a status code and posts status, p and per. Its handlers
 * end the refresh animations, replace or extend orderList, and step p back when a page fails.
 */
package com.caldanex.work.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldanex.work.R;
import com.caldanex.work.activity.OrderDeatilActivity;
import com.caldanex.work.adapter.AdapterDDOrder;
import com.caldanex.work.base.BaseLazyFragment;
import com.caldanex.work.bean.MyDDBean;
import com.caldanex.work.bean.Response;
import com.caldanex.work.https.HttpUtils;
import com.caldanex.work.https.onOKJsonHttpResponseHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class MyDDOrderFragment extends BaseLazyFragment {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    private View view;
    /**
     * This is the adapter's backing list. Only onSuccess changes it, clearing it for page 1 and
     * appending for later pages.
     */
    private List<MyDDBean.DataBean.ListBean> orderList = new ArrayList<>();
    private AdapterDDOrder adapterDDOrder;


    /**
     * Read from the arguments in initData and also passed to the adapter. Only the values 0 and 1
     * select a status.
     */
    private int type;
    private int status;

    /**
     * Returns a new fragment rather than configuring this one. initData calls
     * getArguments().getInt, so a fragment created without these arguments fails there.
     */
    public MyDDOrderFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        MyDDOrderFragment fragment = new MyDDOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void lazyload() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ddorder, container, false);
        ButterKnife.bind(this, view);
        initData();
        initListener();
        return view;
    }

    /**
     * The 1-based page number sent with each request. It is the only paging state, shared by
     * refresh, load-more and the failure paths.
     */
    private int p = 1;
    /**
     * Page size sent with every request. Nothing here compares the returned count with it.
     */
    private int per = 15;

    private void initData() {

        type = getArguments().getInt("type");
        GetBeansOrderList();

        rlvItem.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        // The adapter holds the same orderList that onSuccess clears and refills, so
        // notifyDataSetChanged is enough to show the new rows.
        adapterDDOrder = new AdapterDDOrder(getContext(), R.layout.item_ddorder, orderList, type);
        rlvItem.setAdapter(adapterDDOrder);
        adapterDDOrder.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes orderList directly, which matches the adapter's rows because
                // both use the same list.
                startActivity(new Intent(getActivity(), OrderDeatilActivity.class).putExtra("beans_id", orderList.get(position).getId()).putExtra("order_num", orderList.get(position).getOrder_num()));
            }
        });
    }

    private void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, which makes onSuccess clear the list before adding
                // the new rows.
                p = 1;
                GetBeansOrderList();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page advances before the request, so loading more asks for the next page;
                // a failed request steps it back.
                p++;
                GetBeansOrderList();
            }
        });
    }


    /**
     * 订单列表
     */
    private void GetBeansOrderList() {
        // Type 0 sends status 2 and type 1 sends status 4. Any other type leaves status at its
        // last value, which starts at 0.
        if (type == 0)
            status = 2;
        if (type == 1)
            status = 4;
        RequestParams params = new RequestParams();
        params.put("status", status);
        params.put("p", p);
        params.put("per", per);
        HttpUtils.post("http://orders-api.example//app.php/BeansOrder/getBeansOrderList", params, new onOKJsonHttpResponseHandler<Object>(new TypeToken<Response<Object>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                srl.finishRefresh();
                srl.finishLoadMore();
                // Undoes the load-more increment. For example, a failed request for page 3 sets p
                // back to 2, so the next load-more asks for page 3 again; page 1 is never
                // decremented.
                if (p > 1) p--;
                showToast(throwable.getMessage());
            }

            @Override
            public void onSuccess(int statusCode, Response<Object> response) {
                closeLoadingDialog();
                // The generic Response<Object> is turned back into JSON and parsed as MyDDBean to
                // get typed list entries.
                String json = new Gson().toJson(response);
                Log.e("GetBeansOrderList", "type:" + type + "\nstatus:" + status + "\ns::::::" + json);
                srl.finishRefresh();
                srl.finishLoadMore();
                try {
                    MyDDBean myDDBean = new Gson().fromJson(json, MyDDBean.class);
                    // Code 0 means success. A page shorter than per is still appended, and nothing
                    // here turns off load-more.
                    if (myDDBean.getCode() == 0) {
                        if (p == 1) {
                            orderList.clear();
                        }
                        orderList.addAll(myDDBean.getData().getList());
                        adapterDDOrder.notifyDataSetChanged();
                    } else {
                        // Any non-zero code keeps the current rows, undoes the page step and shows
                        // the server's message.
                        if (p > 1) p--;
                        showToast(myDDBean.getMsg());
                    }
                } catch (Exception e) {
                    // A parse failure, or a null data or list that makes addAll throw, lands here.
                    // The page step is undone and the list is left unchanged.
                    if (p > 1) p--;
                    e.printStackTrace();
                }
            }
        });
    }

}
