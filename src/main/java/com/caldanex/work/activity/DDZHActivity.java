/*
 * Shows a paged list of transfer orders with summary figures, all loaded by GetAllBeansList. Each
 * load reads the shared page index p, the page size per and the optional phone filter. Refresh,
 * search and onResume set p to 1 so the reply replaces orders, while load-more raises p so the
 * reply is appended. Scrolling fades in a header bar, a fixed set of lines cycles in a scrolling
 * text while the screen is in front, and taps open order detail, a publish screen or the user's
 * orders.
 */
package com.caldanex.work.activity;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldanex.work.R;
import com.caldanex.work.adapter.AdapterZHZX;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.bean.AllBeanList;
import com.caldanex.work.bean.Response;
import com.caldanex.work.https.HttpUtils;
import com.caldanex.work.https.onOKJsonHttpResponseHandler;
import com.caldanex.work.widget.VerticalTextview;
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

public class DDZHActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.ivS)
    ImageView ivS;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPhone2)
    EditText etPhone2;
    @BindView(R.id.tv_loop_text)
    VerticalTextview tvLoopText;
    @BindView(R.id.yNum)
    TextView yNum;
    @BindView(R.id.tNum)
    TextView tNum;
    @BindView(R.id.tZh)
    TextView tZh;
    @BindView(R.id.allNum)
    TextView allNum;
    @BindView(R.id.tAllNum)
    TextView tAllNum;
    /**
     * Draws the rows from orders; the reply handler calls notifyDataSetChanged on it after
     * changing that list.
     */
    private AdapterZHZX adapterZHZX;
    /**
     * Rows shown by adapterZHZX. The list is handed to the adapter once in initData, and replies
     * clear or extend it in place, so the reference must not be replaced.
     */
    private List<AllBeanList.DataBean.ListBean> orders = new ArrayList<>();
    /**
     * Page index starts at 1. Refresh, search and each return to the screen reset it; load-more
     * increments it before each request and steps it back when that request fails.
     */
    private int p = 1;
    /**
     * Page size sent with every request.
     */
    private int per = 15;
    /**
     * Phone filter, set by either search field on a search action. An empty value drops the filter
     * from later loads.
     */
    private String phone;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_ddzh);
        // ButterKnife.bind must come after setContentView, because it looks the views up in the
        // window's view tree.
        ButterKnife.bind(this);

        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("转让中心");
        initLoopText();

    }

    /**
     * Fills the scrolling text with twelve fixed lines; onResume starts their cycling and onPause
     * stops it.
     */
    private void initLoopText() {
        ArrayList<String> textList2 = new ArrayList<>();
        textList2.add("183*****987刚刚成功转让哆豆34.00");
        textList2.add("137*****374刚刚成功转让哆豆11.00");
        textList2.add("158*****243刚刚成功转让哆豆58.00");
        textList2.add("136*****786刚刚成功转让哆豆46.00");
        textList2.add("189*****465刚刚成功转让哆豆5.00");
        textList2.add("199*****987刚刚成功转让哆豆35.00");
        textList2.add("131*****295刚刚成功转让哆豆30.00");
        textList2.add("168*****571刚刚成功转让哆豆10.00");
        textList2.add("155*****001刚刚成功转让哆豆13.00");
        textList2.add("147*****478刚刚成功转让哆豆77.00");
        textList2.add("135*****293刚刚成功转让哆豆3.00");
        textList2.add("199*****123刚刚成功转让哆豆15.00");
        tvLoopText.setText(16, 0, getResources().getColor(R.color.red));
        tvLoopText.setTextStillTime(2000);
        tvLoopText.setAnimTime(300);
        tvLoopText.setTextList(textList2);
    }

    @Override
    protected void initData() {
        rlvItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is built over the orders list itself, which the reply handler later fills.
        adapterZHZX = new AdapterZHZX(this, R.layout.item_zhzx, orders);
        rlvItem.setAdapter(adapterZHZX);
        adapterZHZX.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's id and order number are read from orders at the clicked position, and
                // type is always 0 from this screen.
                startActivity(new Intent(DDZHActivity.this, OrderDeatilActivity.class).putExtra("beans_id", orders.get(position).getId()).putExtra("order_num",orders.get(position).getOrder_num()).putExtra("type", 0));
            }
        });
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, so the reply replaces the list.
                p = 1;
                GetAllBeansList();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The index is raised before the request; onFailure lowers it again, so the same
                // page is asked for on the next attempt.
                p++;
                GetAllBeansList();
            }
        });
        // View.setOnScrollChangeListener exists only from API 23, so older devices get no header
        // fade.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nsv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Past the header's measured height, the bar is shown fully opaque. Within it,
                    // the ivS width scale, the etPhone height scale and the background alpha all
                    // follow scrollY / height. For a height of 200 and scrollY 50, both scales are
                    // 0.25 and the alpha is (int)(255 * 50 / 200) = 63.
                    if (scrollY < 0) {
                        ll_top.setVisibility(View.GONE);
                    } else if (scrollY > ll_top.getMeasuredHeight()) {
                        ll_top.setVisibility(View.VISIBLE);
                        // mutate gives this view its own drawable state, so the alpha change does
                        // not reach other views that share the same background.
                        ll_top.getBackground().mutate().setAlpha(255);
                    } else {
                        ivS.setScaleX(scrollY * 1.0f / ll_top.getMeasuredHeight());
                        etPhone.setScaleY(scrollY * 1.0f / ll_top.getMeasuredHeight());
                        ll_top.getBackground().mutate().setAlpha((int) (255 * (scrollY * 1.0) / ll_top.getMeasuredHeight()));
                    }
                }
            });
        }
        etPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a load; an empty box just shows the hint and
                // leaves the list as it is. Returning false lets the default editor handling still
                // run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    phone = etPhone.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        etPhone.setHint("请输入手机号搜索");
                    } else {
                        p = 1;
                        GetAllBeansList();
                    }
                }
                return false;
            }
        });
        // The second search field works the same way and writes the same phone field, so whichever
        // field was searched last filters later loads.
        etPhone2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    phone = etPhone2.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        etPhone2.setHint("请输入手机号搜索");
                    } else {
                        p = 1;
                        GetAllBeansList();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Reloads on every return to this screen from page 1, using the current phone filter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Cycling runs only while the screen is in front; onPause stops it.
        tvLoopText.startAutoScroll();
        p = 1;
        GetAllBeansList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        tvLoopText.stopAutoScroll();
    }

    @OnClick({R.id.ivRequest, R.id.tv_left,R.id.ivOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.ivRequest:
                //发布订单
                startActivity(new Intent(this, ZHFBActivity.class).putExtra("num",tNum.getText().toString().trim()));
                break;
            case R.id.ivOrder:
                openActivity(MyOrderActivity.class);
                break;
        }
    }

    private void GetAllBeansList() {
        RequestParams params = new RequestParams();
        // The phone parameter is sent only when a non-empty filter is set; otherwise the request
        // carries just the page and size.
        if (!TextUtils.isEmpty(phone)) {
            params.put("phone", phone);
        }
        params.put("p", p);
        params.put("per", per);
        HttpUtils.post("http://api.example//app.php/BeansOrder/getAllBeansList", params, new onOKJsonHttpResponseHandler<Object>(new TypeToken<Response<Object>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Both finish calls run whatever kind of load this was, so the refresh or
                // load-more indicator stops in either case.
                closeLoadingDialog();
                srl.finishRefresh();
                srl.finishLoadMore();
                // The page a load-more advanced to was not loaded.
                if (p > 1) p--;
                // Shows the failure's own message to the user.
                showToast(throwable.getMessage());
            }

            @Override
            public void onSuccess(int statusCode, Response<Object> response) {
                closeLoadingDialog();
                // The reply arrives as Response<Object>; it is written back to JSON and read again
                // as AllBeanList to get typed fields.
                String json = new Gson().toJson(response);
                srl.finishRefresh();
                srl.finishLoadMore();
                Log.e("GetAllBeansList", json);
                try {
                    AllBeanList body = new Gson().fromJson(json, AllBeanList.class);
                    // A nonzero code changes nothing on screen apart from stopping the indicators.
                    if (body.getCode() == 0) {
                        yNum.setText(body.getData().getBeans_modular().getYesterdayBeansValue());
                        tNum.setText(body.getData().getBeans_modular().getTodayBeansValue());
                        // The index is shown with a percent sign appended.
                        tZh.setText(body.getData().getBeans_modular().getTodayIndex() + "%");
                        allNum.setText(body.getData().getBeans_modular().getHistoryNeedTotol());
                        tAllNum.setText(body.getData().getBeans_modular().getTodayTransfersTotal());

                        // Page 1 replaces the rows and later pages append. For example, a refresh
                        // followed by one load-more leaves up to 30 rows when per is 15.
                        if (p == 1) {
                            orders.clear();
                        }
                        orders.addAll(body.getData().getList());
                        adapterZHZX.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
            }
        });
    }
}
