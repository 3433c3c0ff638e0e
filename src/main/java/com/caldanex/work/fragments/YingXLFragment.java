/*
 * Shows a user's effect records of one of three kinds in a list that can be refreshed by pulling
 * and extended page by page. When there are no records, an empty-state panel appears, and its
 * image and button depend on the kind. onCreateView binds the views, initData works out the kind
 * and attaches the adapter to the shared records list, and initListener starts the first request
 * and connects refresh and load-more to GetEffectRecord. GetEffectRecord sends the kind, page and
 * page size, then writes the totals into YXiangLActivity's text views and either replaces or
 * appends records. page is shared state: refresh resets it, load-more raises it, and a failed
 * request lowers it again.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldanex.work.MainActivity;
import com.caldanex.work.R;
import com.caldanex.work.activity.CreateRedActivity;
import com.caldanex.work.activity.YXiangLActivity;
import com.caldanex.work.activity.YaoqingActivity;
import com.caldanex.work.adapter.AdapterYingxl;
import com.caldanex.work.base.BaseLazyFragment;
import com.caldanex.work.bean.YXliBean;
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

public class YingXLFragment extends BaseLazyFragment {


    private static final String LOG = "YingXLFragment";
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ivEmptybg)
    ImageView ivEmptybg;
    @BindView(R.id.tvBtn)
    Button tvBtn;
    @BindView(R.id.llEmptyBg)
    LinearLayout llEmptyBg;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    private View view;
    /**
     * Kind of record, from 1 to 3. It picks the empty-state image, the button's target and the
     * request's "type" value, and it is passed to the adapter.
     */
    private int type;
    /**
     * The only list instance, shared with the adapter. It is changed in place with clear and
     * addAll and never reassigned, so notifyDataSetChanged is enough for the adapter to see new
     * rows.
     */
    private List<YXliBean.DataBean.ListBean> records = new ArrayList<>();
    private AdapterYingxl adapterYingxl;
    /**
     * page counts from 1. per is the fixed page size sent with every request.
     */
    private int page = 1, per = 10;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_yingxl, container, false);
        ButterKnife.bind(this, view);
        // initData must run first because the request started in initListener reads type and fills
        // records through the adapter that initData creates.
        initData();
        initListener();
        return view;
    }

    /**
     * Nothing is deferred here; the first load already starts when the view is created.
     */
    @Override
    protected void lazyload() {

    }

    private void initData() {
        // The argument counts from 0, so 0, 1 and 2 become kinds 1, 2 and 3. A missing key gives
        // kind 1.
        type =getArguments().getInt("type",0)+1;
        Log.e(LOG, type + "");
        // There is no default case, so any other value keeps the image and text set in the layout.
        switch (type) {
            case 1:
                ivEmptybg.setImageResource(R.mipmap.icon_yxl_hb);
                tvBtn.setText("去发布");
                break;
            case 2:
                ivEmptybg.setImageResource(R.mipmap.icon_yxl_yq);
                tvBtn.setText("去邀请");
                break;
            case 3:
                ivEmptybg.setImageResource(R.mipmap.icon_yxl_hd);
                tvBtn.setText("去互动");
                break;
        }
        rlvItem.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapterYingxl = new AdapterYingxl(getContext(), R.layout.item_yingxl, records, type);
        rlvItem.setAdapter(adapterYingxl);

        // records is empty when the view is first built, so the empty-state panel shows until the
        // first response arrives.
        if (records.size() != 0) {
            llEmptyBg.setVisibility(View.GONE);
        } else {
            llEmptyBg.setVisibility(View.VISIBLE);
        }


    }

    private void initListener() {
        // Requests page 1 at once, before the refresh and load-more listeners are attached.
        GetEffectRecord();
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                GetEffectRecord();

            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page moves forward before the request, so the response appends rather than
                // replaces; a failed request steps it back.
                page++;
                GetEffectRecord();

            }
        });
    }

    /**
     * Kinds 1 and 2 open the matching screen. Kind 3 reopens MainActivity with extra "type" set to
     * 4 and finishes the current activity.
     */
    @OnClick(R.id.tvBtn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvBtn) {
            if (type == 1) {
                openActivity(CreateRedActivity.class);//去发布红包
            }
            if (type == 2) {
                openActivity(YaoqingActivity.class);//去邀请
            }
            if (type == 3) {
                startActivity(new Intent(getActivity(), MainActivity.class).putExtra("type", 4));
                getActivity().finish();//去互动
            }
        }
    }

    /**
     * Posts type, page and per. The response handler runs both for the first load and for refresh
     * and load-more gestures.
     */
    public void GetEffectRecord() {

        RequestParams params=new RequestParams();
        params.put("type",type);
        params.put("page",page);
        params.put("per",per);
        HttpUtils.post("http://api.example//app.php/UserEffectRecord/getEffectRecord", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Both indicators are stopped whichever gesture started the request, so neither
                // stays spinning.
                srl.finishRefresh();
                srl.finishLoadMore();
                // Decodes the body with the platform's default charset.
                String content = new String(responseBody);//全部返回数据
                Log.e("GetEffectRecord", content);
                try {
                    YXliBean info = new Gson().fromJson(content, YXliBean.class);
                    if (info.getCode() == 0) {
                        // The totals go into views on the static YXiangLActivity.context, so that
                        // activity must be set up before a response arrives. Null or empty values
                        // show as "0".
                        YXiangLActivity.context.tvAll.setText(TextUtils.isEmpty(info.getData().getAll_effect()) ? "0" : info.getData().getAll_effect());
                        YXiangLActivity.context.tvToday.setText(TextUtils.isEmpty(info.getData().getEffect_today()) ? "0" : info.getData().getEffect_today());
                        YXiangLActivity.context.tvMonth.setText(TextUtils.isEmpty(info.getData().getEffect_month()) ? "0" : info.getData().getEffect_month());
                        // Page 1, from the first load or a refresh, replaces the list; later pages
                        // append to it.
                        if (page == 1) {
                            records.clear();
                        }
                        // Visibility follows the whole list: an empty later page keeps the rows
                        // already shown.
                        if (!records.isEmpty() || info.getData().getList().size() != 0) {
                            llEmptyBg.setVisibility(View.GONE);
                        } else {
                            llEmptyBg.setVisibility(View.VISIBLE);
                        }
                        records.addAll(info.getData().getList());
                        adapterYingxl.notifyDataSetChanged();
                    } else {
                        // Undoes the load-more increment so the next attempt asks for the same
                        // page again. For example, 4 goes back to 3, while page 1 stays at 1.
                        if (page > 1) page--;
                        showToast(info.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                srl.finishRefresh();
                srl.finishLoadMore();
                // Same rollback as a non-zero code: a load-more that moved page from 2 to 3 brings
                // it back to 2.
                if (page > 1) page--;
                showToast(error.getMessage());
                // Gson writes the byte array as a JSON array of numbers, or "null" when there is
                // no body.
                String errorback = new Gson().toJson(responseBody);
                Log.e("GetEffectRecord", "error：" + errorback);
            }
        });
    }


}
