/*
 * Builds a community screen with three swipeable pages: "圈子" (circle posts), "爆款" (hot goods) and
 * "素材" (material articles). Each page inflates the same layout and has its own list, adapter,
 * refresh layout and page counter. Its load method posts a paged request of 6 items and either
 * replaces the list (page 1) or appends to it. A MessageEvent received over EventBus picks a
 * hot-goods or material item, fills shareList and shows the share panel. The panel's buttons share
 * that item and then dismiss the panel through viewZz. onCreateView must bind the views first,
 * then run init, which builds the pages and starts all three loads, then addListener, which needs
 * the refresh layouts init created.
 */
package com.caldanex.work.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldanex.work.CaiNiaoApplication;
import com.caldanex.work.R;
import com.caldanex.work.activity.FabuActivity;
import com.caldanex.work.activity.PersonPageActivity;
import com.caldanex.work.adapter.AdapterCircle;
import com.caldanex.work.adapter.BkAdapter;
import com.caldanex.work.adapter.SuCaiAdapter;
import com.caldanex.work.base.BaseLazyFragment;
import com.caldanex.work.bean.AllDynamic;
import com.caldanex.work.bean.BkBean;
import com.caldanex.work.bean.MessageEvent;
import com.caldanex.work.bean.Response;
import com.caldanex.work.bean.SuCaiBean;
import com.caldanex.work.common.SPUtils;
import com.caldanex.work.config.Constants;
import com.caldanex.work.https.HttpUtils;
import com.caldanex.work.https.onOKJsonHttpResponseHandler;
import com.caldanex.work.utils.ApiUtils;
import com.caldanex.work.utils.AppStore;
import com.caldanex.work.utils.WxUtil;
import com.caldanex.work.widget.indicator.MagicIndicator;
import com.caldanex.work.widget.indicator.ViewPagerHelper;
import com.caldanex.work.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.caldanex.work.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.caldanex.work.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.caldanex.work.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.caldanex.work.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.caldanex.work.widget.indicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.caldanex.work.wmm.QQShareUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 社区 包括 跟圈子，淘宝宝贝推荐，和素材推荐三个页面
 *
 */
public class CommuitityFragment extends BaseLazyFragment implements View.OnClickListener {

    @BindView(R.id.magic_indicator)
    MagicIndicator tabBar;
    private View view;
    /**
     * Tab titles in page order; its size is what the navigator reports as the tab count, so it
     * must stay in step with the three views added to views.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Fallback start page, used by init only when AppStore.current is 0; nothing here changes it
     * from 0.
     */
    private int index = 0;
    @BindView(R.id.view_page)
    ViewPager viewpager;
    /**
     * The three page roots in tab order; pagerAdapter serves them by position, so index 0 is the
     * circle page, 1 hot goods and 2 material.
     */
    private List<View> views = new ArrayList<>();
    private RecyclerView left_recyview;
    private SmartRefreshLayout left_refresh;
    /**
     * 1-based page numbers sent as "p". Each is reset to 1 to replace its list and raised to
     * append to it.
     */
    private int leftPage = 1;
    private RecyclerView center_recyview;
    private SmartRefreshLayout center_refresh;
    private int centerPage = 1;
    private RecyclerView right_recyview;
    private SmartRefreshLayout right_refresh;
    private int rightPage = 1;
    private AdapterCircle adapterCircle;
    /**
     * These lists are handed to the adapters at construction and afterwards changed only by clear
     * and addAll followed by notifyDataSetChanged.
     */
    private List<BkBean.BKItem> centerList = new ArrayList<>();
    private List<AllDynamic.ListBean> leftList = new ArrayList<>();
    private List<SuCaiBean> rightList = new ArrayList<>();
    private BkAdapter centerAdapter;
    private SuCaiAdapter rightAdapter;
    private TextView tvTuijian;
    private TextView tvGuanzhu;
    private TextView tvFabu;
    private RelativeLayout rlSend;
    private EditText etMsg;
    private TextView tvSend;
    /**
     * Id of the circle post being answered; set when the adapter's comment callback fires and sent
     * with the comment from tvSend.
     */
    private String pid;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.view_zz)
    View viewZz;
    @BindView(R.id.copy_friends_btn)
    TextView copyFriendsBtn;
    @BindView(R.id.copy_friends_cicle_btn)
    TextView copyFriendsCicleBtn;
    @BindView(R.id.copy_friends_cicle_zone)
    TextView copyFriendsCicleZone;

    public CommuitityFragment() {
    }

    /**
     * Reassigned for each page in init, so after init it refers to the third page's copy; pages
     * two and three have it hidden while the first page keeps it.
     */
    private RelativeLayout rlCircleLayout;
    /**
     * Circle feed filter sent as "type" by getLeftList: 1 after tvTuijian is tapped (and at
     * start), 2 after tvGuanzhu.
     */
    private int type = 1;
    @BindView(R.id.copy_friends_qq)
    TextView copyFriendsQq;
    /**
     * Images or link for the current share. It is filled from the chosen item in Event and read by
     * all four share buttons.
     */
    private ArrayList<String> shareList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: init reads viewpager and tabBar, so ButterKnife.bind must run before
        // it. addListener uses the refresh layouts that init looks up.
        view = inflater.inflate(R.layout.fragment_shequ, container, false);
        ButterKnife.bind(this, view);
        init();
        addListener();
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Builds the three pages and wires the tab strip to the pager, then starts the first load of
     * every list, so all three requests go out when the view is created.
     */
    private void init() {
        list.add("圈子");
        list.add("爆款");
        list.add("素材");
        // First page: the circle feed. Its header holds the filter tabs, the publish button and a
        // hidden comment bar (rlSend, etMsg, tvSend).
        LinearLayout ll1 = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_shequ, null);
        rlSend = ll1.findViewById(R.id.rlSend);
        etMsg = ll1.findViewById(R.id.etMsg);
        tvSend = ll1.findViewById(R.id.tvSend);
        left_refresh = ll1.findViewById(R.id.refresh_layout);
        left_recyview = ll1.findViewById(R.id.commuitity_list);
        rlCircleLayout = ll1.findViewById(R.id.rlCircleLayout);
        tvTuijian = ll1.findViewById(R.id.tvTuijian);
        tvGuanzhu = ll1.findViewById(R.id.tvGuanzhu);
        tvFabu = ll1.findViewById(R.id.tvFabu);
        tvTuijian.setOnClickListener(this);
        tvGuanzhu.setOnClickListener(this);
        tvFabu.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        left_recyview.setLayoutManager(layoutManager);
        // Tapping a post's comment action stores the post id in pid, shows the nickname in the
        // hint and reveals the send bar; tvSend later uses pid.
        adapterCircle = new AdapterCircle(context, R.layout.item_circle, leftList, new AdapterCircle.PinlunClickListener() {
            @Override
            public void PinlunClick(String id, String nickName) {
                pid = id;
                etMsg.setHint("评论@" + nickName);
                rlSend.setVisibility(View.VISIBLE);
            }
        });
        left_recyview.setAdapter(adapterCircle);
        views.add(ll1);
        adapterCircle.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the poster's page and passes the whole list entry, its follow flag and
                // phone; the entry is cast to Serializable to fit in the Intent.
                startActivity(new Intent(getActivity(), PersonPageActivity.class)
                        .putExtra("bean", (Serializable) leftList.get(position))
                        .putExtra("is_follow", leftList.get(position).getIs_follow())

                        .putExtra("phone", leftList.get(position).getPhone()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Second and third pages reuse layout_shequ but hide its circle header, leaving only the
        // refresh layout and list.
        LinearLayout ll2 = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_shequ, null);
        center_refresh = ll2.findViewById(R.id.refresh_layout);
        rlCircleLayout = ll2.findViewById(R.id.rlCircleLayout);
        rlCircleLayout.setVisibility(View.GONE);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        center_recyview = ll2.findViewById(R.id.commuitity_list);
        center_recyview.setLayoutManager(layoutManager2);
        centerAdapter = new BkAdapter(context, R.layout.item_shequ, centerList);
        center_recyview.setAdapter(centerAdapter);
        views.add(ll2);

        LinearLayout ll3 = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_shequ, null);
        right_refresh = ll3.findViewById(R.id.refresh_layout);
        rlCircleLayout = ll3.findViewById(R.id.rlCircleLayout);
        rlCircleLayout.setVisibility(View.GONE);
        final LinearLayoutManager layoutManager3 = new LinearLayoutManager(context);
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        right_recyview = ll3.findViewById(R.id.commuitity_list);
        right_recyview.setLayoutManager(layoutManager3);
        rightAdapter = new SuCaiAdapter(context, R.layout.item_shequ, rightList);
        right_recyview.setAdapter(rightAdapter);
        views.add(ll3);

        // The navigator built below reads list for its tab count, while the pager reads views;
        // both hold three entries.
        viewpager.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Each title inflates item_text2. Its colour switches between red1 when selected and
        // col_999 otherwise through the listener below.
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.item_text2);
                final TextView titleText = commonPagerTitleView.findViewById(R.id.txt_cat);
                titleText.setText(list.get(index));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        Log.e("onSelected", "i:" + index + "   " + list.get(index));
                        titleText.setTextColor(getResources().getColor(R.color.red1));//选中设置颜色
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(getResources().getColor(R.color.col_999));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // Tapping a tab title moves the pager to that tab's position; ViewPagerHelper.bind
                // keeps the strip in step when the user swipes instead.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.red1));
                return indicator;
            }
        });
        tabBar.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tabBar, viewpager);
        // Start on a page another screen requested through AppStore.current, else on index. The
        // value is not reset here; onResume clears it.
        if (AppStore.current != 0) {
            viewpager.setCurrentItem(AppStore.current);
        } else {
            viewpager.setCurrentItem(index);
        }

        // All three lists load now with their counters at 1, so each response replaces its list.
        getLeftList();
        getCenterList();
        getRightList();
        // The selected filter tab is shown at size 16 and the other at 13, matching type = 1 at
        // start; onClick swaps these sizes when the filter changes.
        tvTuijian.setTextSize(16);
        tvGuanzhu.setTextSize(13);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Another screen can ask for a page by setting AppStore.current (1 爆款, 2 素材). It is
        // reset to 0 after use, so later resumes do not jump back there.
        if (AppStore.current != 0) {
            viewpager.setCurrentItem(AppStore.current);
            AppStore.current = 0;
        }
    }

    private void addListener() {
        // Each list keeps its own page counter. Load-more advances it (a failed request steps it
        // back), and refresh resets it to 1 so the response replaces the list.
        left_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                leftPage++;
                getLeftList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                leftPage = 1;
                getLeftList();
            }
        });
        center_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                centerPage++;
                getCenterList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                centerPage = 1;
                getCenterList();
            }
        });

        right_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                rightPage++;
                getRightList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                rightPage = 1;
                getRightList();
            }
        });
        // The dim overlay closes the share panel. The share buttons and onHiddenChanged call
        // performClick on it to dismiss the panel the same way.
        viewZz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewZz.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
            }
        });

        // First share button, which passes 0 to sharePicByBitMap2; the second button differs only
        // in passing 1 and recording share kind 2 instead of 1.
        copyFriendsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is null after a "share2" event, so a hot-goods entry is shared with item2's
                // goods name as text and no share count or record is sent.
                if (item == null) {
                    Log.e("share", shareList.get(0));
                    WxUtil.sharePicByBitMap2(shareList.size() > 0 ? shareList.get(0) : "", "pyq", 0, context, item2.goods_name);
                    viewZz.performClick();
                } else {
                    // For a material article the server share counter for its id is posted first;
                    // the response is ignored either way, and sharing does not wait for it.
                    RequestParams params = new RequestParams();
                    params.put("id", item.getId());
                    HttpUtils.post("http://api.example//app.php?c=BbsArticle&a=updateShareNum", params, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) { }
                    });
                    Log.e("share", shareList.get(0));
                    WxUtil.sharePicByBitMap2(shareList.size() > 0 ? shareList.get(0) : "", "pyq", 0, context, item.getMob_text());
                    viewZz.performClick();
                    // Records the share kind 1 with ApiUtils after the panel is dismissed;
                    // copyFriendsCicleBtn records 2.
                    ApiUtils.AddShareRecord(1,null);
                }
            }
        });

        copyFriendsCicleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item == null) {
                    Log.e("share", shareList.get(0));
                    WxUtil.sharePicByBitMap2(shareList.size() > 0 ? shareList.get(0) : "", "pyq", 1, context, item2.goods_name);
                    viewZz.performClick();
                } else {
                    RequestParams params = new RequestParams();
                    params.put("id", item.getId());
                    HttpUtils.post("http://api.example//app.php?c=BbsArticle&a=updateShareNum", params, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) { }
                    });
                    Log.e("share", shareList.get(0));
                    WxUtil.sharePicByBitMap2(shareList.size() > 0 ? shareList.get(0) : "", "pyq", 1, context, item.getMob_text());
                    viewZz.performClick();
                    ApiUtils.AddShareRecord(2,null);

                }
            }
        });

        copyFriendsQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The QQ buttons act only for material articles; for a hot-goods share (item null)
                // they return and leave the panel open.
                if (item == null) {
                    return;
                }
                RequestParams params = new RequestParams();
                params.put("id", item.getId());
                HttpUtils.post("http://api.example//app.php?c=BbsArticle&a=updateShareNum", params, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) { }
                });
                // Sends the article title, its mob text and the image list from shareList. Only
                // errors are logged; completion and cancel do nothing.
                QQShareUtil.shareToQQ(item.getTitle(), item.getMob_text(), shareList, getActivity(), new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                    }

                    @Override
                    public void onError(UiError uiError) {
                        Log.d("dfsdf", uiError.errorMessage);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                viewZz.performClick();
            }
        });

        // Same flow as the QQ button but through shareToQZone, whose argument order puts the image
        // list first.
        copyFriendsCicleZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item == null) {
                    return;
                }
                RequestParams params = new RequestParams();
                params.put("id", item.getId());
                HttpUtils.post("http://api.example//app.php?c=BbsArticle&a=updateShareNum", params, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) { }
                });
                QQShareUtil.shareToQZone(shareList, item.getTitle(), item.getMob_text(), getActivity(), new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                    }

                    @Override
                    public void onError(UiError uiError) {
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                viewZz.performClick();
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Handles the circle page header and the comment bar, all registered with this fragment as
        // listener in init.
        switch (view.getId()) {
            case R.id.tvTuijian:
                tvTuijian.setTextColor(getActivity().getResources().getColor(R.color.red));
                tvGuanzhu.setTextColor(getActivity().getResources().getColor(R.color.col_333));
                // Switching the filter resets leftPage to 1 so the new feed replaces the old list
                // instead of being appended to it.
                type = 1;
                leftPage = 1;
                tvTuijian.setTextSize(16);
                tvGuanzhu.setTextSize(13);
                getLeftList();
                break;
            case R.id.tvGuanzhu:
                tvTuijian.setTextColor(getActivity().getResources().getColor(R.color.col_333));
                tvGuanzhu.setTextColor(getActivity().getResources().getColor(R.color.red));
                type = 2;
                leftPage = 1;
                tvTuijian.setTextSize(13);
                tvGuanzhu.setTextSize(16);
                getLeftList();
                break;
            case R.id.tvFabu:
                // Request code 1000 ties the publish screen's result to onActivityResult, which
                // reloads the feed from page 1 when it returns RESULT_OK.
                startActivityForResult(new Intent(getContext(), FabuActivity.class), 1000);
                break;
            case R.id.tvSend:
                // The comment is trimmed, so a text of only spaces counts as empty and shows the
                // prompt instead of being sent.
                String comment = etMsg.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    showToast("请输入评论内容");
                    return;
                }
                try {
                    // The text is URL-encoded as UTF-8 before it is passed to AddComment; the
                    // encoding exception only occurs for an unknown charset name, which UTF-8 is
                    // not.
                    ApiUtils.AddComment(pid, "2", URLEncoder.encode(comment, "UTF-8"), null, new ApiUtils.CallBackMsg() {
                        @Override
                        public void callBack(int errorCode, String msg) {
                            if (errorCode == 0) {
                                etMsg.setText("");
                                rlSend.setVisibility(View.GONE);
                                // On success (errorCode 0) the bar is cleared and hidden and the
                                // adapter is told about the new comment for pid before redrawing;
                                // other codes show the server message.
                                adapterCircle.AddCommentNum(pid);
                                adapterCircle.notifyDataSetChanged();
                            } else {
                                showToast(msg);
                            }
                        }
                    });
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the publish screen reloads the circle feed; a cancelled
        // return leaves the list as it is.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            leftPage = 1;
            getLeftList();
        }
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Loads one page of the circle feed for the current type. leftPage 1 replaces leftList; higher
     * pages append, or show "没有更多数据了" when the page is empty.
     */
    private void getLeftList() {
        RequestParams params = new RequestParams();
        params.put("type", type);
        try {
            // No token, or a failure while reading the user, stops here with a login prompt and
            // ends the refresh animation without any request.
            if (TextUtils.isEmpty(CaiNiaoApplication.getUserBean().getToken())) {
                showToast("请先去登录");
                left_refresh.finishRefresh();
                return;
            }
        } catch (Exception exception) {
            showToast("请先去登录");
            left_refresh.finishRefresh();
            return;
        }

        // With per 6, page p covers items 6*(p-1)+1 to 6*p; for example p = 3 asks for items 13 to
        // 18.
        params.put("p", leftPage);
        params.put("per", 6);
        HttpUtils.post("http://api.example//app.php/Dynamic/getAllDynamic", params, new onOKJsonHttpResponseHandler<Object>(new TypeToken<Response<Object>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                left_refresh.finishLoadMore();
                left_refresh.finishRefresh();
                // Undo the load-more step: if a load-more raised leftPage from 2 to 3 and the
                // request fails, it drops back to 2 so the next pull asks for page 3 again.
                if (leftPage > 1) leftPage--;
                showToast(throwable.getMessage());
            }

            @Override
            public void onSuccess(int code, Response<Object> response) {
                left_refresh.finishLoadMore();
                left_refresh.finishRefresh();
                if (response.isSuccess()) {
                    // The handler is typed to Object, so data comes back as generic maps; it is
                    // turned back into JSON and parsed again as AllDynamic.
                    String json = new Gson().toJson(response.getData());
                    Log.e("GetAllDynamic", type + ":" + json);
                    try {
                        AllDynamic allDynamic = new Gson().fromJson(json, AllDynamic.class);
                        // Page 1 always clears first, so an empty first page leaves an empty list
                        // rather than old entries.
                        if (leftPage == 1) {
                            leftList.clear();
                            if (allDynamic.getList().size() != 0)
                                leftList.addAll(allDynamic.getList());
                        } else {
                            if (allDynamic.getList().size() != 0)
                                leftList.addAll(allDynamic.getList());
                            else {
                                showToast("没有更多数据了");
                            }
                        }
                        adapterCircle.notifyDataSetChanged();
                    } catch (Exception e) {
                        // Any parse or list error on a successful response empties the feed
                        // instead of keeping stale entries.
                        leftList.clear();
                        adapterCircle.notifyDataSetChanged();
                        e.printStackTrace();
                    }
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Loads hot goods page by page with the same replace-or-append rule as the circle feed, ending
     * refresh or load-more to match the page asked for.
     */
    private void getCenterList() {
        RequestParams params = new RequestParams();
        params.put("p", centerPage);
        params.put("per", 6);
        HttpUtils.post("http://api.example//app.php?c=Tbk&a=getHotGoodsList", params, new onOKJsonHttpResponseHandler<BkBean>(new TypeToken<Response<BkBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                center_refresh.finishRefresh();
                center_refresh.finishLoadMore();
                if (centerPage > 1) centerPage--;
                showToast(throwable.getMessage());
            }

            @Override
            public void onSuccess(int code, Response<BkBean> response) {
                Log.e("ssssss", new Gson().toJson(response));
                if (response.isSuccess()) {
                    // Page 1 replaces centerList and ends the pull-to-refresh; later pages append
                    // and end the load-more animation instead.
                    if (centerPage == 1) {
                        centerList.clear();
                        centerList.addAll(response.getData().list);
                        center_refresh.finishRefresh();
                    } else {
                        if (response.getData().list.size() > 0) {
                        } else {
                            showToast("已加载全部");
                            // An empty page steps the counter back; for example, if page 4 comes
                            // back empty, centerPage returns to 3 so the next load-more asks for 4
                            // again.
                            centerPage--;
                        }
                        centerList.addAll(response.getData().list);
                        center_refresh.finishLoadMore();
                    }
                    centerAdapter.notifyDataSetChanged();
                } else {
                    center_refresh.finishRefresh();
                    center_refresh.finishLoadMore();
                    showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Loads material articles from board 2, six per page, following the same page and animation
     * rules as getCenterList.
     */
    private void getRightList() {
        RequestParams params = new RequestParams();
        params.put("p", rightPage);
        params.put("per", 6);
        params.put("board_id", 2);
        HttpUtils.post("http://api.example//app.php?c=BbsArticle&a=getArticleList", params, new onOKJsonHttpResponseHandler<SuCaiBean>(new TypeToken<Response<SuCaiBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                right_refresh.finishRefresh();
                right_refresh.finishLoadMore();
                if (rightPage > 1) rightPage--;
                showToast(throwable.getMessage());
            }

            @Override
            public void onSuccess(int code, Response<SuCaiBean> response) {
                if (response.isSuccess()) {
                    // As with hot goods, page 1 replaces rightList; this list is also what Event
                    // indexes into for a "share" message.
                    if (rightPage == 1) {
                        rightList.clear();
                        rightList.addAll(response.getData().getList());
                        right_refresh.finishRefresh();
                    } else {
                        if (response.getData().getList().size() > 0) {
                        } else {
                            showToast("已加载全部");
                            // An empty later page shows "已加载全部" and lowers rightPage, so the page
                            // that came back empty is requested again next time.
                            rightPage--;
                        }
                        rightList.addAll(response.getData().getList());
                        right_refresh.finishLoadMore();
                    }
                    rightAdapter.notifyDataSetChanged();
                } else {
                    right_refresh.finishRefresh();
                    right_refresh.finishLoadMore();
                    showToast(response.getMsg());
                }
            }
        });
    }

    @Override
    protected void lazyload() {
    }

    /**
     * When the fragment is hidden the share panel is closed, so it is not still open the next time
     * the screen is shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            viewZz.performClick();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from running for an object that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Current share target: item is a material article ("share"), item2 a hot-goods entry
     * ("share2"); the share buttons branch on whether item is null.
     */
    SuCaiBean item;
    BkBean.BKItem item2;

    /**
     * Reacts to share requests posted with a list position. The position indexes rightList for
     * "share" and centerList for "share2"; any other message is ignored.
     */
    @Subscribe
    public void Event(MessageEvent event) {
        if (null != event && "share".equals(event.getMessage())) {
            item = rightList.get(event.getPosition());
            // mob_img is read as a bracketed, comma-separated list: for example "[a.jpg,b.jpg]"
            // becomes the two entries "a.jpg" and "b.jpg" in shareList.
            String[] imgStr = item.getMob_img().replace("[", "").replace("]", "").split(",");
            shareList.clear();
            for (int i = 0; i < imgStr.length; i++) {
                shareList.add(imgStr[i]);
            }
            viewZz.setVisibility(View.VISIBLE);
            llShare.setVisibility(View.VISIBLE);

            return;
        }
        if (null != event && "share2".equals(event.getMessage())) {
            // a hot-goods share must not reuse a previously chosen material item
            item = null;
            item2 = centerList.get(event.getPosition());
            // A hot-goods share carries one link built from the share base URL, the goods id and
            // the uid stored in SPUtils (empty if none is stored).
            String text = Constants.SHARE_URL + "/wap.php/Index/share/num_iid/" + item2.goods_id + "/uid/" +
                    SPUtils.getStringData(getContext(), "uid", "");
            shareList.clear();
            shareList.add(text);
            viewZz.setVisibility(View.VISIBLE);
            llShare.setVisibility(View.VISIBLE);

            return;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Serves the three prebuilt page views by position. Nothing is inflated here, so each page
     * keeps its list and scroll state while the pager adds and removes it.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view from the pager; the same view is added again by
            // instantiateItem when the page comes back.
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so identity is the match.
            return view == object;
        }
    };
}
