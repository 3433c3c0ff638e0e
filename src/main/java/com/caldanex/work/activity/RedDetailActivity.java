/*
 * Shows the detail screen of one red purse, identified by the "id" intent extra: its header,
 * amounts, drawers' avatars, images, follow button and a paged comment list with a send box.
 * initUI decides whether leaving is locked behind a countdown, initData builds the three lists and
 * their adapters, and initListener starts the detail and comment requests and wires
 * pull-to-refresh and load-more. The fields shared across these paths are the page counter p, the
 * type/replayid pair that separates a top-level comment from a reply, and detail, which every
 * click handler checks for null before use. AppStore.isBack together with the parallax swipe
 * gesture controls whether the user may leave.
 */
package com.caldanex.work.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldanex.work.R;
import com.caldanex.work.adapter.AdapterCircleImg;
import com.caldanex.work.adapter.AdapterComment;
import com.caldanex.work.adapter.AdapterHeadimg;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.bean.CommentBean;
import com.caldanex.work.bean.RedPusreDetail;
import com.caldanex.work.bean.Response;
import com.caldanex.work.https.HttpUtils;
import com.caldanex.work.https.onOKJsonHttpResponseHandler;
import com.caldanex.work.utils.ApiUtils;
import com.caldanex.work.utils.AppStore;
import com.caldanex.work.utils.BigDecimalUtils;
import com.caldanex.work.utils.ClickSmsBtn;
import com.caldanex.work.utils.MyScrollView;
import com.caldanex.work.widget.CircleImageView;
import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class RedDetailActivity extends BaseActivity {
    @BindView(R.id.btnUrl)
    Button btnUrl;
    @BindView(R.id.civHead)
    CircleImageView civHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvBeans)
    TextView tvBeans;
    @BindView(R.id.rlvHead)
    RecyclerView rlvHead;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.rlvImg)
    RecyclerView rlvImg;
    @BindView(R.id.tvPlNum)
    TextView tvPlNum;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.etMsg)
    EditText etMsg;
    @BindView(R.id.rlSend)
    RelativeLayout rlSend;
    @BindView(R.id.civHead2)
    CircleImageView civHead2;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvGz)
    TextView tvGz;
    @BindView(R.id.fix_scol)
    MyScrollView myScrollView;
    @BindView(R.id.ivCircle)
    ImageView ivCircle;
    @BindView(R.id.llTop)
    RelativeLayout llTop;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivBack2)
    ImageView ivBack2;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Purse id from the intent; it is sent as redpurse_id to the detail request and as topic_id to
     * the comment requests.
     */
    private String redpurse_id;
    /**
     * One-based comment page number. It is reset to 1 on refresh and after a successful send,
     * raised by load-more, and lowered again when a later page fails.
     */
    private int p = 1;
    /**
     * Page size sent with every comment request.
     */
    private int per = 15;
    /**
     * Backing list of adapterHeadimg; it is refilled in place so the adapter keeps the same
     * reference.
     */
    private List<RedPusreDetail.DataBean.DrawListBean> drawListBeans = new ArrayList<>();
    private AdapterHeadimg adapterHeadimg;
    /**
     * Stays null until a detail response with code 0 is parsed, and is set back to null when the
     * server returns another code; the click handlers use it as the "loaded" flag.
     */
    private RedPusreDetail detail;
    /**
     * Backing list of adapterComment, replaced on page 1 and appended on later pages.
     */
    private List<CommentBean.DataBean.ListBean> comments = new ArrayList<>();
    private AdapterComment adapterComment;
    /**
     * Tapping a comment sets 2 and tvGoPl sets 1; when it is 1, sending clears replayid.
     */
    private int type = 1;  //1  主题回复   2 评论回复
    /**
     * cid of the comment being replied to, passed to AddComment and null for a top-level comment.
     */
    private String replayid;
    /**
     * When true, back and swipe-back stay blocked until the countdown callback or onPause releases
     * them.
     */
    private boolean isfirst;//是否首次进入

    @Override
    protected void initUI() {
        // ButterKnife.bind must follow setContentView, otherwise the bound views would not exist
        // yet.
        setContentView(R.layout.activity_red_detail);
        ButterKnife.bind(this);
        setStatusBar(getResources().getColor(R.color.col_63564d));
        ivBack.setVisibility(View.GONE);
        tvTime.setVisibility(View.VISIBLE);
        // First visits lock leaving: AppStore.isBack is false, so onBackPressed refuses, and the
        // swipe-back gesture is off until the ClickSmsBtn callback turns both back on.
        isfirst = getIntent().getBooleanExtra("isfirst", false);
        if (isfirst) {
            AppStore.isBack = false;
            ParallaxHelper.getInstance().getParallaxBackLayout(this).setEnableGesture(false);
            // The timer length is set before clickGetSms starts the timer with tvTime and ivBack.
            ClickSmsBtn.setTime(10);
            ClickSmsBtn.clickGetSms(this, "", tvTime, ivBack, false, new ClickSmsBtn.CallBack() {
                @Override
                public void back() {
                    AppStore.isBack = true;
                    ParallaxHelper.getInstance().getParallaxBackLayout(RedDetailActivity.this).setEnableGesture(true);
                }
            });
        } else {
            // Without the first-visit lock, the back button and the swipe gesture are available at
            // once.
            ivBack.setVisibility(View.VISIBLE);
            ParallaxHelper.getInstance().getParallaxBackLayout(this).setEnableGesture(true);
        }
    }

    @Override
    protected void initData() {
        redpurse_id = getIntent().getStringExtra("id");
        // Drawer avatars are laid out seven per row.
        rlvHead.setLayoutManager(new GridLayoutManager(this, 7));
        // Nested scrolling is turned off on each list so the lists move with the enclosing scroll
        // view instead of scrolling on their own.
        rlvHead.setNestedScrollingEnabled(false);
        rlvImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlvImg.setNestedScrollingEnabled(false);
        rlvItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlvItem.setNestedScrollingEnabled(false);
        // Both adapters hold the field lists, so later updates mutate those lists and then call
        // notifyDataSetChanged.
        adapterHeadimg = new AdapterHeadimg(this, R.layout.item_headimg, drawListBeans);
        rlvHead.setAdapter(adapterHeadimg);
        adapterComment = new AdapterComment(this, R.layout.item_comment, comments);
        rlvItem.setAdapter(adapterComment);
        // Tapping a comment switches the send box to reply mode for that comment's cid and shows
        // the box.
        adapterComment.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                type = 2;
                replayid = comments.get(position).getCid();
                etMsg.setHint("回复@" + comments.get(position).getNickname());
                rlSend.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void initListener() {
        // Initial load of the detail and of comment page 1; it uses redpurse_id and the adapters
        // from initData, so initData has to run first.
        GetRedPurseDetail();
        GetCommentList();
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // p is reset to 1 before GetCommentList because the request reads p when it builds
                // its parameters, and page 1 makes the handler replace the list rather than append
                // to it.
                GetRedPurseDetail();
                p = 1;
                GetCommentList();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If this page fails, the failure handler lowers p again so the next load-more
                // asks for the same page.
                p++;
                GetCommentList();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen abandons the countdown and unlocks back and swipe, so the lock never
        // outlives the first time the screen is shown.
        ClickSmsBtn.stopTimer();
        ivBack.setVisibility(View.VISIBLE);
        tvTime.setVisibility(View.GONE);
        AppStore.isBack = true;
        ParallaxHelper.getInstance().getParallaxBackLayout(this).setEnableGesture(true);
    }

    @Override
    public void onBackPressed() {
        // On a first visit, back is refused with a toast until AppStore.isBack becomes true; on
        // other visits it always closes the screen.
        if (isfirst) {
            if (AppStore.isBack) {
                finish();
            } else {
                showToast("请稍作停留");
            }
        } else {
            finish();
        }
    }

    @OnClick({R.id.btnUrl, R.id.ivBack, R.id.ivBack2, R.id.tvSend, R.id.llDd, R.id.llYe, R.id.tvGoPl, R.id.tvGz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnUrl:
                // The link comes from detail, so nothing opens until a successful detail response
                // has arrived.
                if (detail == null) {
                    showToast("稍后再试");
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("温馨提示");
                builder.setMessage("即将前往不受示例应用控制的外部链接");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The link is read when the user confirms, so it reflects the latest
                        // refresh.
                        openBrowser(RedDetailActivity.this, detail.getData().getLink());
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
            case R.id.ivBack:
            case R.id.ivBack2:
                finish();
                break;
            case R.id.tvGoPl:  //去评论
                if (detail == null) {
                    showToast("稍后再试");
                } else {
                    // Resets to top-level comment mode so that tvSend clears any earlier reply
                    // target.
                    type = 1;
                    etMsg.setHint("评论@" + detail.getData().getNickname());
                    rlSend.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvGz:  //关注
                if (detail == null) {
                    showToast("稍后再试");
                    return;
                }
                // The call is chosen from the cached follow status. On success the cache and the
                // button are flipped locally, so the next tap makes the opposite call without
                // reloading the detail; on failure only a toast is shown.
                if (detail.getData().getFollow_stutas().equals("Y")) {
                    ApiUtils.CancelFollow("", detail.getData().getUser_id(), new ApiUtils.CallBackMsg() {
                        @Override
                        public void callBack(int code, String msg) {
                            if (code == 0) {
                                detail.getData().setFollow_stutas("N");
                                tvGz.setBackgroundResource(R.drawable.bg_txt_red);
                                tvGz.setText("关注");
                            } else {
                                showToast(msg);
                            }
                        }
                    });
                } else {
                    ApiUtils.FollwUser(detail.getData().getUser_id(), new ApiUtils.CallBackMsg() {
                        @Override
                        public void callBack(int code, String msg) {
                            if (code == 0) {
                                detail.getData().setFollow_stutas("Y");
                                tvGz.setBackgroundResource(R.drawable.bg_txt_white);
                                tvGz.setText("已关注");
                            } else {
                                showToast(msg);
                            }
                        }
                    });
                }

                break;
            case R.id.tvSend://发送
                // A top-level comment clears replayid so that a reply target picked earlier is not
                // sent with it.
                if (type == 1) {
                    replayid = null;
                }
                String msg = etMsg.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    showToast("请输入评论内容");
                } else {
                    try {
                        // The text is URL-encoded as UTF-8 before it is sent. On success the box
                        // is cleared and hidden, and comments reload from page 1 so the new entry
                        // appears. The callback's msg parameter shadows the outer msg.
                        ApiUtils.AddComment(redpurse_id, "1", URLEncoder.encode(msg, "UTF-8"), replayid, new ApiUtils.CallBackMsg() {
                            @Override
                            public void callBack(int code, String msg) {
                                if (code == 0) {
                                    etMsg.setText("");
                                    rlSend.setVisibility(View.GONE);
                                    p = 1;
                                    GetCommentList();
                                } else {
                                    showToast(msg);
                                }
                            }
                        });
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.llDd:  //哆豆
                openActivity(MyDDActivity.class);
                break;
            case R.id.llYe:  //我的红包
                openActivity(MyRedPackgeActivity.class);
                break;
        }
    }

    /**
     * 让用户选择浏览器打开URL
     */
    public void openBrowser(Context context, final String url) {
        // Opens the URL through a chooser titled for browsers, or shows a toast when no activity
        // can handle ACTION_VIEW for it.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            // 如果有系统应用可以打开这个intent
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            showToast("链接错误或无浏览器");
        }
    }

    private void GetRedPurseDetail() {
        // Loads the purse detail and binds it into the header views; it also finishes the refresh
        // and load-more indicators.
        RequestParams params = new RequestParams();
        params.put("redpurse_id", redpurse_id);
        HttpUtils.post("http://app-host.example//app.php/RedPurse/getRedPurseDetail", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                srl.finishLoadMore();
                srl.finishRefresh();
                // The body is decoded with the platform default charset before Gson parses it.
                String json = new String(responseBody);
                Log.e("GetRedPurseDetail", redpurse_id + ":" + json);
                try {
                    // All binding runs inside one try block, so a missing field or a decode error
                    // stops binding partway and is only printed.
                    detail = new Gson().fromJson(json, RedPusreDetail.class);
                    if (detail.getCode() == 0) {
                        // An empty title hides the link button; otherwise the title becomes its
                        // label.
                        if (TextUtils.isEmpty(detail.getData().getTitle())) {
                            btnUrl.setVisibility(View.GONE);
                        } else {
                            btnUrl.setText(detail.getData().getTitle());
                        }
                        // The avatar grid is replaced only when the new list is non-empty, so an
                        // empty list leaves the earlier avatars on screen.
                        if (detail.getData().getDraw_list().size() != 0) {
                            drawListBeans.clear();
                            drawListBeans.addAll(detail.getData().getDraw_list());
                            adapterHeadimg.notifyDataSetChanged();
                        }
                        // An empty avatar shows the app icon. A value containing "http" is loaded
                        // as it is, and any other value is treated as a relative path and prefixed
                        // with the host base. Glide falls back to the app icon when loading fails.
                        if (TextUtils.isEmpty(detail.getData().getAvatar())) {
                            civHead.setImageResource(R.mipmap.app_icon);
                            civHead2.setImageResource(R.mipmap.app_icon);
                        } else {
                            if (detail.getData().getAvatar().contains("http")) {
                                Glide.with(RedDetailActivity.this).load(detail.getData().getAvatar())
                                        .asBitmap().error(R.mipmap.app_icon).into(civHead);
                                Glide.with(RedDetailActivity.this).load(detail.getData().getAvatar())
                                        .asBitmap().error(R.mipmap.app_icon).into(civHead2);
                            } else {
                                Glide.with(RedDetailActivity.this).load("http://app-host.example/" + detail.getData().getAvatar())
                                        .asBitmap().error(R.mipmap.app_icon).into(civHead);
                                Glide.with(RedDetailActivity.this).load("http://app-host.example/" + detail.getData().getAvatar())
                                        .asBitmap().error(R.mipmap.app_icon).into(civHead2);
                            }

                        }

                        // The follow button's look and text follow the server's "Y"/other status.
                        if (detail.getData().getFollow_stutas().equals("Y")) {
                            tvGz.setBackgroundResource(R.drawable.bg_txt_white);
                            tvGz.setText("已关注");
                            tvGz.setEnabled(true);
                        } else {
                            tvGz.setBackgroundResource(R.drawable.bg_txt_red);
                            tvGz.setText("关注");
                            tvGz.setEnabled(true);
                        }
                        // An empty draw_money counts as "0.0". The value is parsed to a double and
                        // passed to BigDecimalUtils.format with 2, then prefixed with "+".
                        tvMoney.setText("+" + BigDecimalUtils.format(Double.parseDouble(TextUtils.isEmpty(detail.getData().getDraw_money()) ? "0.0" : detail.getData().getDraw_money()), 2));
                        // Beans are shown as received with a "+" prefix, and "0.0" when empty.
                        tvBeans.setText("+" + (TextUtils.isEmpty(detail.getData().getDraw_beans()) ? "0.0" : detail.getData().getDraw_beans()));
                        // Nickname and content arrive URL-encoded and are decoded as UTF-8; the
                        // hint on the next lines uses the nickname without decoding.
                        tvName.setText(URLDecoder.decode(detail.getData().getNickname(), "UTF-8"));
                        tvContent.setText(URLDecoder.decode(detail.getData().getContent(), "UTF-8"));
                        etMsg.setHint("评论@" + detail.getData().getNickname());
                        tvPlNum.setText("评论(" + detail.getData().getCount() + ")");
                        // The image field is a string that initCenterImg splits into paths.
                        initCenterImg(detail.getData().getImg());
                    } else {
                        // On a non-zero code the server message is shown and detail is cleared, so
                        // the click handlers treat the purse as not loaded.
                        RedDetailActivity.this.showToast(detail.getMsg());
                        detail = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Gson turns the raw byte array into a JSON array of numbers just for the log
                // line.
                String msg = new Gson().toJson(responseBody);
                Log.e("GetRedPurseDetail", "error：" + msg);
            }
        });
    }

    private void initCenterImg(String img) {
        // The image string is treated as a JSON-like array: brackets, quotes and backslashes are
        // stripped, then it is split on commas. For example ["a.jpg","b.jpg"] gives a.jpg and
        // b.jpg.
        if (!TextUtils.isEmpty(img)) {
            final ArrayList<String> imgPaths = new ArrayList<>();
            img = img.replace("[", "");
            img = img.replace("]", "");
            img = img.replace("\"", "");
            img = img.replace("\\", "");
            final String[] s = img.split(",");
            for (int i = 0; i < s.length; i++) {
                imgPaths.add(s[i]);
            }
            // A single image is shown in ivCircle with the host base prepended. The listener opens
            // TaskBigImgActivity at position 0 with that one full URL.
            if (imgPaths.size() == 1) {
                final ArrayList<String> urls = new ArrayList<>();
                urls.add("http://app-host.example/" + imgPaths.get(0));
                ivCircle.setVisibility(View.VISIBLE);
                rlvImg.setVisibility(View.GONE);
                Glide.with(this).load("http://app-host.example/" + imgPaths.get(0))
                        .dontAnimate().into(ivCircle);
                ivCircle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(RedDetailActivity.this, TaskBigImgActivity.class);
                        intent.putStringArrayListExtra("paths", urls);
                        intent.putExtra("title", "图片");
                        intent.putExtra("position", 0);
                        startActivity(intent);
                    }
                });
            } else if (imgPaths.size() == 4 || imgPaths.size() == 2) {
                // Two or four images use a two-column grid, which gives a 1×2 or 2×2 layout; the
                // paths go to the adapter and viewer as parsed, without a host prefix.
                ivCircle.setVisibility(View.GONE);
                rlvImg.setVisibility(View.VISIBLE);
                rlvImg.setLayoutManager(new GridLayoutManager(this, 2));
                AdapterCircleImg adapterCircleImg = new AdapterCircleImg(this, R.layout.item_circle_img, imgPaths);
                rlvImg.setAdapter(adapterCircleImg);
                showImg(adapterCircleImg, imgPaths);
            } else {
                // Any other count uses three columns.
                ivCircle.setVisibility(View.GONE);
                rlvImg.setVisibility(View.VISIBLE);
                rlvImg.setLayoutManager(new GridLayoutManager(this, 3));
                AdapterCircleImg adapterCircleImg = new AdapterCircleImg(this, R.layout.item_circle_img, imgPaths);
                rlvImg.setAdapter(adapterCircleImg);
                showImg(adapterCircleImg, imgPaths);
            }

        } else {
            // With no images only ivCircle is hidden; rlvImg keeps whatever visibility it had.
            ivCircle.setVisibility(View.GONE);
        }
    }

    /**
     * Tapping a grid image opens TaskBigImgActivity with the whole path list and the tapped index.
     * Returning false from the long-click handler leaves long clicks unhandled.
     */
    private void showImg(AdapterCircleImg adapterCircleImg, final ArrayList<String> paths) {
        adapterCircleImg.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(RedDetailActivity.this, TaskBigImgActivity.class);
                intent.putStringArrayListExtra("paths", paths);
                intent.putExtra("title", "图片");
                intent.putExtra("position", position);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Requests page p of the comments for this purse, with per items per page and type 1.
     */
    private void GetCommentList() {
        RequestParams params = new RequestParams();
        params.put("topic_id", redpurse_id);
        params.put("type", 1);
        params.put("p", p);
        params.put("per", per);
        HttpUtils.post("http://app-host.example//app.php?c=Comment&a=getCommentList", params, new onOKJsonHttpResponseHandler<Object>(new TypeToken<Response<Object>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<Object> response) {
                RedDetailActivity.this.closeLoadingDialog();
                srl.finishRefresh();
                srl.finishLoadMore();
                // The response has already been parsed into a generic Response<Object>, so it is
                // turned back into JSON and parsed again as CommentBean.
                String json = new Gson().toJson(response);
                Log.e("GetCommentList", json);
                try {
                    CommentBean commentBean = new Gson().fromJson(json, CommentBean.class);
                    if (commentBean.getCode() == 0) {
                        // Page 1 replaces the list (refresh, initial load, after a send). A later
                        // page is appended, and an empty later page shows a "no more data" toast.
                        if (p == 1) {
                            comments.clear();
                            comments.addAll(commentBean.getData().getList());
                            adapterComment.notifyDataSetChanged();
                            srl.finishRefresh();
                        } else {
                            if (commentBean.getData().getList().size() != 0) {
                                comments.addAll(commentBean.getData().getList());
                                adapterComment.notifyDataSetChanged();
                            } else {
                                showToast("没有更多数据了");
                            }
                            srl.finishLoadMore();
                        }
                    } else {
                        // A non-zero code only shows the server message; the list is left as it
                        // was.
                        showToast(commentBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                closeLoadingDialog();
                srl.finishRefresh();
                srl.finishLoadMore();
                // A failed later page steps p back, so that 3 failing becomes 2 and the next
                // load-more asks for 3 again. Page 1 is never lowered below 1.
                if (p > 1) {
                    p--;
                }
                Log.e("GetCommentList", "error：" + responseString);
                showToast(error.getMessage());
            }
        });
    }

}
