/*
 * Shows one comment with its list of replies, and lets the user like the comment, open its
 * author's page or post a reply. initListener reads the comment id from the intent and starts
 * GetCommonChildList. That call stores the comment in bean, fills the header views and replaces
 * the reply list shown by the adapter. Pull to refresh fetches again, and a posted reply triggers
 * another fetch. All click actions except going back wait until bean has been loaded.
 */
package com.caldanex.work.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caldanex.work.R;
import com.caldanex.work.adapter.AdapterCommentDetail;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.bean.CommentChildBean;
import com.caldanex.work.bean.Response;
import com.caldanex.work.https.HttpUtils;
import com.caldanex.work.https.onOKJsonHttpResponseHandler;
import com.caldanex.work.utils.ApiUtils;
import com.caldanex.work.utils.AppStore;
import com.caldanex.work.widget.CircleImageView;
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

public class ReplayCommentListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.rlPage)
    RelativeLayout rlPage;
    @BindView(R.id.civHead)
    CircleImageView civHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivSex)
    ImageView ivSex;
    @BindView(R.id.tvIntro)
    TextView tvIntro;
    @BindView(R.id.tvZhan)
    TextView tvZhan;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.ivZan)
    ImageView ivZan;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.etMsg)
    EditText etMsg;
    @BindView(R.id.rlSend)
    RelativeLayout rlSend;

    private int p = 1;
    private int per = 15;
    /**
     * The adapter is given this same list instance, so it is only ever cleared and refilled in
     * place, never replaced.
     */
    private List<CommentChildBean.DataBean.ListBean.SublistBean> replies = new ArrayList<>();
    private AdapterCommentDetail adapterCommentDetail;
    private String commentId;

    private CommentChildBean.DataBean.ListBean bean;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_replay_comment);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("回复");
    }

    @Override
    protected void initData() {
        rlvItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapterCommentDetail = new AdapterCommentDetail(this, R.layout.item_comment, replies);
        rlvItem.setAdapter(adapterCommentDetail);
    }

    @Override
    protected void initListener() {
        // The id must be read before GetCommonChildList runs, because the request sends it as
        // c_id.
        commentId = getIntent().getStringExtra("id");
        Log.e("comment_id", commentId);
        GetCommonChildList();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                p = 1;
                GetCommonChildList();
            }
        });


        // Load more ends at once without fetching, because one response already carries all the
        // replies.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                refreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick({R.id.llRight, R.id.rlPage, R.id.tvSend, R.id.tv_left})
    public void onViewClicked(View view) {
        // bean is set only after GetCommonChildList succeeds; every tap but the back one reads it.
        if (bean == null && view.getId() != R.id.tv_left) return;
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.llRight:
                // On success the local like state is toggled without fetching again. For example,
                // is_like "Y" with likes "12" becomes "N" and "11". The icon mapping matches the
                // one GetCommonChildList uses.
                ApiUtils.LikeComment(bean.getCid(), new ApiUtils.CallBackMsg() {
                    @Override
                    public void callBack(int code, String msg) {
                        if (code == 0) {
                            //点赞
                            if (bean.getIs_like().equals("Y")) {
                                ivZan.setImageResource(R.mipmap.icon_zan_pl_press);
                                bean.setIs_like("N");
                                String likes = "" + (Integer.parseInt(bean.getLikes()) - 1);
                                bean.setLikes(likes);
                                tvZhan.setText(likes);
                            } else {
                                ivZan.setImageResource(R.mipmap.icon_zan_pl);
                                bean.setIs_like("Y");
                                String likes = "" + (Integer.parseInt(bean.getLikes()) + 1);
                                bean.setLikes(likes);
                                tvZhan.setText(likes);
                            }
                        } else {
                            showToast(msg);
                        }
                    }
                });

                break;
            case R.id.rlPage:
                // Opens the comment author's page, passing the author's user id as "uid".
                startActivity(new Intent(this, PersonPage2Activity.class).putExtra("uid", bean.getUser_id()));
                break;
            case R.id.tvSend:
                // Input that is empty or only whitespace is rejected before any request is made.
                if (TextUtils.isEmpty(etMsg.getText().toString().trim())) {
                    showToast("请输入评论内容");
                    return;
                }
                // Posts a reply under this comment, on the red packet or dynamic it belongs to.
                ApiUtils.AddComment(bean.getTopic_id(), bean.getType(), etMsg.getText().toString().trim(), bean.getCid(), new ApiUtils.CallBackMsg() {
                    @Override
                    public void callBack(int code, String msg) {
                        // On success the input is cleared, the send bar is hidden and the whole
                        // thread is fetched again so the new reply appears.
                        if (code == 0) {
                            etMsg.setText("");
                            rlSend.setVisibility(View.GONE);
                            GetCommonChildList();
                        } else {
                            showToast(msg);
                        }
                    }
                });

                break;
        }
    }

    /**
     * Fetches the comment named by commentId together with its replies, then updates bean, the
     * header and the reply list. Every path through the callbacks ends the refresh animation.
     */
    private void GetCommonChildList() {
        RequestParams params = new RequestParams();
        params.put("c_id", commentId);
        // The response is parsed only loosely here, with Object as its data type. The typed parse
        // happens in onSuccess.
        HttpUtils.post("http://api.example//app.php/Comment/getCommonChildList", params, new onOKJsonHttpResponseHandler<Object>(new TypeToken<Response<Object>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                refreshLayout.finishRefresh();
                showToast(error.getMessage());
            }

            @Override
            public void onSuccess(int statusCode, Response<Object> response) {
                closeLoadingDialog();
                // The loose response is written back to JSON and read again as CommentChildBean to
                // get a typed view of the nested data.
                String json = new Gson().toJson(response);
                Log.e("GetCommonChildList", json);
                // A parse error or missing field is caught and shown (the refresh still ends),
                // leaving the views as they were.
                try {

                    CommentChildBean childBean = new Gson().fromJson(json, CommentChildBean.class);
                    if (childBean.getCode() == 0) {
                        bean = childBean.getData().getList();
                        // An avatar path that contains "http" is used as it is. Any other path is
                        // prefixed with the API host, so "upload/a.png" becomes host +
                        // "upload/a.png".
                        if (bean.getAvatar().contains("http"))
                            Glide.with(ReplayCommentListActivity.this).load(bean.getAvatar()).asBitmap().into(civHead);
                        else
                            Glide.with(ReplayCommentListActivity.this).load("http://api.example/" + bean.getAvatar()).asBitmap().into(civHead);
                        etMsg.setHint("回复@" + bean.getNickname());
                        tvName.setText(bean.getNickname());
                        tvIntro.setText(bean.getContent());
                        tvTime.setText(bean.getCreate_time());
                        tvZhan.setText(bean.getLikes());
                        // An empty sex value hides the icon. "1" picks icon_sex1, and every other
                        // value picks icon_sex0.
                        if (TextUtils.isEmpty(bean.getSex())) {
                            ivSex.setVisibility(View.GONE);
                        } else {
                            ivSex.setVisibility(View.VISIBLE);
                            if (bean.getSex().equals("1")) {
                                ivSex.setImageResource(R.mipmap.icon_sex1);
                            } else {
                                ivSex.setImageResource(R.mipmap.icon_sex0);
                            }
                        }
                        // "Y" shows icon_zan_pl and anything else shows the pressed icon, the same
                        // mapping the like toggle uses.
                        if (bean.getIs_like().equals("Y"))
                            ivZan.setImageResource(R.mipmap.icon_zan_pl);
                        else {
                            ivZan.setImageResource(R.mipmap.icon_zan_pl_press);
                        }
                        // The replies are replaced rather than appended, so a refresh never shows
                        // duplicates.
                        replies.clear();
                        replies.addAll(bean.getSublist());
                        adapterCommentDetail.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishRefresh();
                        showToast(childBean.getMsg());
                    }
                } catch (Exception e) {
                    refreshLayout.finishRefresh();
                    e.printStackTrace();
                    showToast("网络错误");
                }
            }
        });
    }

}
