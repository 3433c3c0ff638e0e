/*
 * Shows a user's homepage: a header with avatar, name, place, signature and follow, fan and post
 * counts, followed by a paged list of that user's posts in a RecyclerView inside a
 * NestedScrollView. initData inflates the header and wires the adapter over the shared posts list.
 * initListener installs the scroll effect and the refresh and load-more listeners, then makes the
 * first GetUserHomepg call. Each good response fills the header and the pinned top bar's counts,
 * replaces or extends posts, and is kept in dynamic for the follow button. Refresh and load-more
 * move the page number p before each request, and a failed later page steps it back.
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
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldanex.work.R;
import com.caldanex.work.adapter.AdapterPage2;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.bean.PersonPageLsit;
import com.caldanex.work.https.HttpUtils;
import com.caldanex.work.my.MyInformationActivity;
import com.caldanex.work.utils.ApiUtils;
import com.caldanex.work.utils.AppStore;
import com.caldanex.work.widget.CircleImageView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import cz.msebera.android.httpclient.Header;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 个人主页
 */

public class PersonPage2Activity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    /**
     * Adapter over posts, with headView as its header row.
     */
    private AdapterPage2 page2;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout rl;
    @BindView(R.id.fix_scol)
    NestedScrollView myScrollView;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.llg2)
    LinearLayout llg2;
    @BindView(R.id.llf2)
    LinearLayout llf2;
    @BindView(R.id.lld2)
    LinearLayout lld2;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.tvgn2)
    TextView tvgn2;
    @BindView(R.id.tvfn2)
    TextView tvfn2;
    @BindView(R.id.tvdn2)
    TextView tvdn2;

    /**
     * Backing list given to the adapter; GetUserHomepg clears it or appends to it, then calls
     * notifyDataSetChanged.
     */
    private List<PersonPageLsit.DataBean.DynamicListBean> posts = new ArrayList<>();
    /**
     * p is the 1-based page asked for next and per is the page size; refresh resets p to 1,
     * load-more adds one, and a failed later page takes it back.
     */
    private int p = 1, per = 10;
    /**
     * Last response whose code was 0, and null until one arrives, which the follow tap checks
     * before acting.
     */
    private PersonPageLsit dynamic;
    /** Whether I follow this user: "Y" or not, from the last good load, then from each follow tap that succeeds. */
    private String is_follow;
    /**
     * Header inflated in initData; its child views below are found on it directly rather than
     * bound by ButterKnife.
     */
    private View headView;
    private RelativeLayout rl_info;
    private LinearLayout llg1, llf1, lld1;
    private TextView tvGz, tvName, tvAddress, tvIntro, tvBjzl, tvGznum, tvFsnum, tvDtnum;
    private CircleImageView civHead;
    /**
     * Data part of the last good response, passed to the post screen on an item click; null before
     * the first one.
     */
    private PersonPageLsit.DataBean userDetailMsgBean;

    @Override
    protected void initUI() {
        // The content view has to be set before ButterKnife.bind, which looks up the @BindView ids
        // in it.
        setContentView(R.layout.activity_person_page2);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("主页");
    }

    @Override
    protected void initData() {
        // Inflated with no parent, so it is not in the window when bind runs; its views are
        // therefore looked up and given listeners by hand, all routed to onClick.
        headView = View.inflate(this, R.layout.layout_header_page2, null);
        rl_info = headView.findViewById(R.id.rl_info);
        llg1 = headView.findViewById(R.id.llg1);
        tvGz = headView.findViewById(R.id.tvGz);
        tvBjzl = headView.findViewById(R.id.tvBjzl);
        tvName = headView.findViewById(R.id.tvName);
        llf1 = headView.findViewById(R.id.llf1);
        lld1 = headView.findViewById(R.id.lld1);
        tvAddress = headView.findViewById(R.id.tvAddress);
        tvIntro = headView.findViewById(R.id.tvIntro);
        civHead = headView.findViewById(R.id.civHead);
        tvGznum = headView.findViewById(R.id.tvGznum);
        tvFsnum = headView.findViewById(R.id.tvFsnum);
        tvDtnum = headView.findViewById(R.id.tvDtnum);
        llg1.setOnClickListener(this);
        llf1.setOnClickListener(this);
        lld1.setOnClickListener(this);
        tvGz.setOnClickListener(this);
        tvBjzl.setOnClickListener(this);


        rlvItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off so the list moves with the enclosing NestedScrollView, whose
        // scroll offset the listener in initListener reads.
        rlvItem.setNestedScrollingEnabled(false);
        page2 = new AdapterPage2(this, R.layout.item_circle_page2, posts);
        page2.addHeaderView(headView);
        rlvItem.setAdapter(page2);
        page2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // BaseQuickAdapter reports the position with the header row excluded, so it
                // indexes posts directly.
                startActivity(new Intent(PersonPage2Activity.this, PersonPageActivity.class)
                        .putExtra("databean", userDetailMsgBean)
                        .putExtra("position", position)
                        .putExtra("item", posts.get(position))
                        .putExtra("is_follow", posts.get(position).getIs_follow()));

            }
        });
    }

    @Override
    protected void initListener() {
        // The scroll effect is only installed on API 23 and up, where View.OnScrollChangeListener
        // exists; older devices keep the bars as laid out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            myScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {

                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    // There are three bands of scrollY against the top bar's measured height h:
                    // below 0 hides the bar, beyond h shows it fully opaque, and from 0 to h the
                    // header shrinks while the pinned count groups grow. With h = 200 and scrollY
                    // = 50 the ratio is 0.25, so rl_info scales to 0.75, llg2, llf2 and lld2 scale
                    // to 0.25, and the alpha is (int)(50 * 255 / 200) = 63.
                    if (scrollY < 0) {
                        ll_top.setVisibility(View.GONE);
                    } else if (scrollY > ll_top.getMeasuredHeight()) {
                        ll_top.setVisibility(View.VISIBLE);
                        // mutate keeps the alpha change on this view's drawable instead of on
                        // state shared with other drawables from the same resource.
                        ll_top.getBackground().mutate().setAlpha(255);
                    } else {
                        rl_info.setScaleX(1 - scrollY * 1.0f / ll_top.getMeasuredHeight());
                        rl_info.setScaleY(1 - scrollY * 1.0f / ll_top.getMeasuredHeight());
                        llg2.setScaleX(scrollY * 1.0f / ll_top.getMeasuredHeight());
                        llg2.setScaleY(scrollY * 1.0f / ll_top.getMeasuredHeight());
                        llf2.setScaleX(scrollY * 1.0f / ll_top.getMeasuredHeight());
                        llf2.setScaleY(scrollY * 1.0f / ll_top.getMeasuredHeight());
                        lld2.setScaleX(scrollY * 1.0f / ll_top.getMeasuredHeight());
                        lld2.setScaleY(scrollY * 1.0f / ll_top.getMeasuredHeight());
                        int alpha = (int) (scrollY * 1.0 * 255 / ll_top.getMeasuredHeight());
                        ll_top.getBackground().mutate().setAlpha(alpha);
                    }
                }
            });
        }
        // Closed in both response callbacks of GetUserHomepg.
        showLoadingDialog();
        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, which makes the success path clear posts before
                // adding.
                p = 1;
                GetUserHomepg();
            }
        });
        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before asking; the failure paths lower it again.
                p++;
                GetUserHomepg();
            }
        });
        GetUserHomepg();

    }

    /**
     * Click targets in the activity's own layout, bound by ButterKnife. The header's matching
     * views go through onClick instead.
     */
    @OnClick({R.id.tv_left, R.id.llg2, R.id.llf2, R.id.lld2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.llg2:
                // The type extra picks which list MineGFActivity shows; the header's llg1 and llf1
                // send the same values.
                startActivity(new Intent(this, MineGFActivity.class).putExtra("type", "我的关注"));
                break;
            case R.id.llf2:
                startActivity(new Intent(this, MineGFActivity.class).putExtra("type", "我的粉丝"));
                break;
            case R.id.lld2:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llg1:
                startActivity(new Intent(PersonPage2Activity.this, MineGFActivity.class).putExtra("type", "我的关注"));
                break;
            case R.id.llf1:
                startActivity(new Intent(PersonPage2Activity.this, MineGFActivity.class).putExtra("type", "我的粉丝"));
                break;
            case R.id.lld1:
                break;
            case R.id.tvGz:
                // Nothing to act on until a good homepage response has been kept.
                if (dynamic == null) {
                    return;
                }
                // The follow state comes from the last good load; a tap that succeeds turns it over
                // along with the button's look.
                if ("Y".equals(is_follow)) {
                    // Both calls use the loaded user's id. Any code other than 0 shows the
                    // returned message and leaves is_follow and the button as they were.
                    ApiUtils.CancelFollow("", dynamic.getData().getUserDetailMsg().getUser_id(), new ApiUtils.CallBackMsg() {
                        @Override
                        public void callBack(int code, String msg) {
                            if (code == 0) {
                                is_follow = "N";
                                tvGz.setBackgroundResource(R.drawable.circle_red_30);
                                tvGz.setText("关注");
                            } else {
                                showToast(msg);
                            }
                        }
                    });
                } else {
                    ApiUtils.FollwUser(dynamic.getData().getUserDetailMsg().getUser_id(), new ApiUtils.CallBackMsg() {
                        @Override
                        public void callBack(int code, String msg) {
                            if (code == 0) {
                                is_follow = "Y";
                                tvGz.setBackgroundResource(R.drawable.circle_jianbian_gray_30);
                                tvGz.setText("已关注");
                            } else {
                                showToast(msg);
                            }
                        }
                    });
                }
                break;
            case R.id.tvBjzl:
                // This button is only visible when the loaded page is the signed-in user's own.
                openActivity(MyInformationActivity.class);
                break;
        }
    }

    /**
     * Posts page p of per posts for the chosen user and applies the answer in the callback. The
     * user is the uid extra when that is non-empty, else the signed-in user from AppStore.
     */
    public void GetUserHomepg() {
        RequestParams params = new RequestParams();
        if (TextUtils.isEmpty(getIntent().getStringExtra("uid"))) {
            params.put("user_id", AppStore.userInfoBean.user_msg.uid);
        } else {
            params.put("user_id", getIntent().getStringExtra("uid"));
        }
        params.put("p", p);
        params.put("per", per);
        HttpUtils.post("http://app-server.example//app.php/User/getUserHomepg", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                String result = new String(bytes);
                Log.e("GetUserHomepg", result);
                // The dialog and both refresh indicators are stopped before parsing, so they end
                // even when parsing throws.
                closeLoadingDialog();
                rl.finishLoadMore();
                rl.finishRefresh();
                try {
                    // Only a good answer replaces the loaded one, which the follow button reads.
                    PersonPageLsit answer = new Gson().fromJson(result, PersonPageLsit.class);
                    if (answer.getCode() == 0) {
                        dynamic = answer;
                        is_follow = dynamic.getData().getIs_follow();
                        // On one's own page the follow button gives way to the edit-info button;
                        // otherwise the button's look and text follow is_follow.
                        if (dynamic.getData().getUserDetailMsg().getUser_id().equals(AppStore.userInfoBean.user_msg.uid)) {
                            tvGz.setVisibility(View.GONE);
                            tvBjzl.setVisibility(View.VISIBLE);
                        } else {
                            tvGz.setVisibility(View.VISIBLE);
                            tvBjzl.setVisibility(View.GONE);
                            tvGz.setBackgroundResource("Y".equals(is_follow) ? R.drawable.circle_jianbian_gray_30 : R.drawable.circle_red_30);
                            tvGz.setText("Y".equals(is_follow) ? "已关注" : "关注");
                        }
                        // Nickname and signature are URL-decoded as UTF-8. A malformed escape
                        // throws into the catch below, so the remaining fields and the list are
                        // not updated for this response.
                        tvName.setText(URLDecoder.decode(dynamic.getData().getUserDetailMsg().getNickname(), "UTF-8"));
                        // Each missing place part becomes empty, so province "A", no city and
                        // county "C" show as "AC".
                        String province = TextUtils.isEmpty(dynamic.getData().getUserDetailMsg().getProvince())
                                ? "" : dynamic.getData().getUserDetailMsg().getProvince();
                        String city = TextUtils.isEmpty(dynamic.getData().getUserDetailMsg().getCity())
                                ? "" : dynamic.getData().getUserDetailMsg().getCity();
                        String county = TextUtils.isEmpty(dynamic.getData().getUserDetailMsg().getCounty())
                                ? "" : dynamic.getData().getUserDetailMsg().getCounty();
                        tvAddress.setText(province + city + county);
                        tvIntro.setText(TextUtils.isEmpty(dynamic.getData().getUserDetailMsg().getSignature())
                                ? "这个人很懒，什么也没留下..." : URLDecoder.decode(dynamic.getData().getUserDetailMsg().getSignature(), "UTF-8"));

                        // An empty avatar uses the app icon. A value containing "http" is loaded
                        // as given, and anything else is taken as a path under the server's base
                        // address. Load errors fall back to the app icon.
                        if (TextUtils.isEmpty(dynamic.getData().getUserDetailMsg().getAvatar())) {
                            civHead.setImageResource(R.mipmap.app_icon);
                        } else if (dynamic.getData().getUserDetailMsg().getAvatar().contains("http")) {
                            Glide.with(PersonPage2Activity.this).load(dynamic.getData().getUserDetailMsg().getAvatar()).asBitmap().error(R.mipmap.app_icon).into(civHead);
                        } else {
                            Glide.with(PersonPage2Activity.this).load("http://app-server.example/" + dynamic.getData().getUserDetailMsg().getAvatar()).asBitmap().error(R.mipmap.app_icon).into(civHead);
                        }

                        // Counts fill both the header and the pinned top bar, and an empty value
                        // shows as 0.
                        tvGznum.setText(TextUtils.isEmpty(dynamic.getData().getFollow()) ? "0" : dynamic.getData().getFollow());
                        tvFsnum.setText(TextUtils.isEmpty(dynamic.getData().getFans()) ? "0" : dynamic.getData().getFans());
                        tvDtnum.setText(TextUtils.isEmpty(dynamic.getData().getDynamicCount()) ? "0" : dynamic.getData().getDynamicCount());

                        tvgn2.setText(TextUtils.isEmpty(dynamic.getData().getFollow()) ? "0" : dynamic.getData().getFollow());
                        tvfn2.setText(TextUtils.isEmpty(dynamic.getData().getFans()) ? "0" : dynamic.getData().getFans());
                        tvdn2.setText(TextUtils.isEmpty(dynamic.getData().getDynamicCount()) ? "0" : dynamic.getData().getDynamicCount());

                        userDetailMsgBean = dynamic.getData();

                        // Page 1 replaces the list. A later page appends, and an empty later page
                        // only shows a toast.
                        if (p == 1) {
                            posts.clear();
                            if (dynamic.getData().getDynamicList().size() != 0) {
                                posts.addAll(dynamic.getData().getDynamicList());

                            }

                        } else {
                            if (dynamic.getData().getDynamicList().size() == 0) {
                                showToast("没有更多数据了");
                            } else {
                                posts.addAll(dynamic.getData().getDynamicList());
                            }

                        }
                        page2.notifyDataSetChanged();
                    } else {
                        // The page a failed load-more asked for is asked for again next time.
                        if (p > 1) p--;
                        showToast(answer.getMsg());
                    }
                } catch (Exception e) {
                    // Errors are only logged; views keep whatever earlier steps of this callback
                    // had already set.
                    Log.e("api", "error:" + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                Log.e("GetUserHomepg", "error：" + new Gson().toJson(bytes));
                closeLoadingDialog();
                rl.finishLoadMore();
                rl.finishRefresh();
                // Example: load-more raised p from 2 to 3 and the request failed, so p returns to
                // 2 and the next load-more asks for 3 again. A failed page 1 stays at 1.
                if (p > 1) p--;
                showToast("网络错误");
            }
        });

    }
}
