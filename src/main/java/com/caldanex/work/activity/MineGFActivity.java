/*
 * Shows a paged, pull-to-refresh list of users fetched from one of two endpoints, picked by the
 * "type" string extra that also becomes the header title. initUI binds the views and reads that
 * title, and initData relies on it to choose the first loader and to decide what a row tap opens.
 * The refresh and load-more listeners call the same loader after resetting or advancing page. Both
 * loaders share page, per and users: page 1 replaces the rows, a later page appends to them, and a
 * later page that fails is stepped back. Tapping a row opens PersonPage2Activity with a "uid"
 * extra.
 */
package com.caldanex.work.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldanex.work.R;
import com.caldanex.work.adapter.AdapterGF;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.bean.GFBean;
import com.caldanex.work.https.HttpUtils;
import com.caldanex.work.utils.AppStore;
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

import org.json.JSONObject;

public class MineGFActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    /**
     * adapterGF is constructed with this list, and each loader clears or appends to it before
     * calling notifyDataSetChanged, so the field is edited in place rather than reassigned.
     */
    private List<GFBean.ListBean> users = new ArrayList<>();
    private AdapterGF adapterGF;
    private String title;
    /**
     * 1-based page number sent with every request. Refresh sets it to 1 and load-more increments
     * it before the call. Failure paths decrement it only while it is above 1, so it never drops
     * below 1.
     */
    private int page = 1;
    /**
     * Page size sent as "per"; nothing here changes it.
     */
    private int per = 10;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_mine_gf);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        // title drives three switches as well as the header. A value matching neither literal
        // starts no request and gives refresh and load-more nothing to call.
        title = getIntent().getStringExtra("type");
        tvTitle.setText(title);
    }

    @Override
    protected void initData() {
        // Both callbacks of whichever loader runs close this dialog.
        showLoadingDialog();
        rlvItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapterGF = new AdapterGF(this, R.layout.item_layout_gf, users);
        rlvItem.setAdapter(adapterGF);
        adapterGF.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // On the fans list, a row whose user_id equals the logged-in user's id opens
                // be_userid and any other row opens user_id. Every other title opens be_userid.
                if (title.equals("我的粉丝")) {
                    if (AppStore.userInfoBean.user_detail.user_id.equals(users.get(position).getUser_id())) {
                        startActivity(new Intent(MineGFActivity.this, PersonPage2Activity.class).putExtra("uid", users.get(position).getBe_userid()));
                    } else {
                        startActivity(new Intent(MineGFActivity.this, PersonPage2Activity.class).putExtra("uid", users.get(position).getUser_id()));
                    }
                } else {
                    startActivity(new Intent(MineGFActivity.this, PersonPage2Activity.class).putExtra("uid", users.get(position).getBe_userid()));

                }
            }
        });
        // The same title-to-loader switch appears again in the refresh and load-more listeners, so
        // a new list type has to be added in all three places.
        switch (title) {
            case "我的关注":
                GetUserFllowList();
                break;
            case "我的粉丝":
                GetUserFansList();
                break;
        }
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page is reset before the request so the response handler sees page 1 and clears
                // the old rows instead of appending to them.
                page = 1;
                switch (title) {
                    case "我的关注":
                        GetUserFllowList();
                        break;
                    case "我的粉丝":
                        GetUserFansList();
                        break;
                }
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is advanced before the request. If page 3 fails, the handler puts page back
                // to 2, so the next load-more asks for page 3 again.
                page++;
                switch (title) {
                    case "我的关注":
                        GetUserFllowList();
                        break;
                    case "我的粉丝":
                        GetUserFansList();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;

        }
    }

    /**
     * Posts page and per to the fans endpoint. On code 0 it replaces the list (page 1) or appends
     * to it (later pages). Any other code shows msg as a toast, and a later page that fails is
     * stepped back so the next load-more asks for it again.
     */
    private void GetUserFansList() {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("per", per);
        HttpUtils.post("http://api.example//app.php/UserFollow/getUserFansList", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Log.e("GetUserFansList", title + ":" + new String(responseBody));
                closeLoadingDialog();
                // Both indicators are finished on every response, because the handler does not
                // know whether a refresh or a load-more started the request.
                srl.finishRefresh();
                srl.finishLoadMore();
                try {
                    JSONObject object = new JSONObject(new String(responseBody));
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    // "data" is parsed before code is checked. A malformed body ends in the catch
                    // and leaves the list unchanged; like an error code, it steps the page back
                    // and says so.
                    GFBean gfBean = new Gson().fromJson(object.optString("data"), GFBean.class);
                    if (code == 0) {
                        // With 20 rows shown, a refresh (page 1) clears them and shows only the
                        // new first page. A load-more for page 3 adds its rows after the 20.
                        if (page == 1) users.clear();
                        users.addAll(gfBean.getList());
                        adapterGF.notifyDataSetChanged();
                    } else {
                        if (page > 1) page--;
                        showToast(msg);
                    }
                } catch (Exception e) {
                    if (page > 1) page--;
                    e.printStackTrace();
                    showToast("网络错误");
                }


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                closeLoadingDialog();
                Log.e("GetUserFansList", "error:" + (responseBody == null ? "" : new String(responseBody)));
                srl.finishRefresh();
                srl.finishLoadMore();
                // The page a failed load-more asked for is asked for again next time.
                if (page > 1) page--;
                showToast("网络错误");
            }
        });
    }

    /**
     * Uses the same request, parsing and page rollback as GetUserFansList, but against the
     * follow-list endpoint. Both loaders fill the same users list, and title decides which one
     * runs.
     */
    private void GetUserFllowList() {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("per", per);
        HttpUtils.post("http://api.example//app.php/UserFollow/getUserFllowList", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Log.e("GetUserFansList", title + ":" + new String(responseBody));
                closeLoadingDialog();
                srl.finishRefresh();
                srl.finishLoadMore();
                try {
                    JSONObject object = new JSONObject(new String(responseBody));
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    GFBean gfBean = new Gson().fromJson(object.optString("data"), GFBean.class);
                    if (code == 0) {
                        if (page == 1) users.clear();
                        users.addAll(gfBean.getList());
                        adapterGF.notifyDataSetChanged();
                    } else {
                        if (page > 1) page--;
                        showToast(msg);
                    }
                } catch (Exception e) {
                    if (page > 1) page--;
                    e.printStackTrace();
                    showToast("网络错误");
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                closeLoadingDialog();
                srl.finishRefresh();
                srl.finishLoadMore();
                // Like the fans loader, a failed later page is stepped back so the next load-more
                // asks for it again.
                if (page > 1) page--;
                showToast("网络错误");
            }
        });
    }
}
