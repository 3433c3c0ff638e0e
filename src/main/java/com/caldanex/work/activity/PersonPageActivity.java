/*
 * Shows one post, keyed by did, with an author header, the post's images, an avatar row and a
 * paged comment list, and lets the user comment, reply, follow or unfollow the author, or report
 * the post. initUI works out did from the intent extras and starts two requests. The detail
 * response fills the header through initDataView. The browse-record response fills the avatar row.
 * The header views are made in initHeadView and written by initDataView, so they must exist before
 * the detail response is handled. Shared fields p, type and replayid drive comment paging and
 * sending, and detail stays null until the post loads.
 */
package com.caldanex.work.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.caldanex.work.adapter.AdapterHeadimg2;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.bean.AllDynamic;
import com.caldanex.work.bean.CommentBean;
import com.caldanex.work.bean.DynamiclDetail;
import com.caldanex.work.bean.LookHeadImg;
import com.caldanex.work.bean.PersonPageLsit;
import com.caldanex.work.bean.Response;
import com.caldanex.work.https.HttpUtils;
import com.caldanex.work.https.onOKJsonHttpResponseHandler;
import com.caldanex.work.utils.ApiUtils;
import com.caldanex.work.utils.AppStore;
import com.caldanex.work.widget.CircleImageView;
import com.caldanex.work.widget.CustomLinearLayoutManager;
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

public class PersonPageActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_left)
    TextView tvLeft;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    private AdapterComment adapterComment;
    /**
     * Holds the one prefixed image URL for the ivCircle viewer; it is filled only when the post
     * has exactly one image.
     */
    private ArrayList<String> singleImage;
    private AdapterCircleImg adapterCircleImg;
    private TextView tvName, tvIntro, tvPlNum, tvContent,tvGz;
    private ImageView ivCircle, ivSex;
    private RecyclerView rlvHead, rlvImg;
    private TextView tvGoPl;
    private RelativeLayout rlPage;
    private CircleImageView civHead;
    /**
     * Backing list shared with adapterHeadimg2; AddBrowsRecords replaces its contents in place, so
     * the adapter keeps seeing the same instance.
     */
    private List<LookHeadImg.DataBean> headImgs = new ArrayList<>();
    private AdapterHeadimg2 adapterHeadimg2;
    private View headView;
    /**
     * Backing list for adapterComment: page 1 replaces its contents, later pages append to it, and
     * comment taps index into it by position.
     */
    private List<CommentBean.DataBean.ListBean> comments = new ArrayList<>();
    private AllDynamic.ListBean bean;
    /** The loaded post; its author is the one followed and opened (bean is null when opened from a homepage). */
    private DynamiclDetail.DataBean.ListBean detail;
    /**
     * Post id sent as topic_id, d_id and dynamic_id in the three requests, and handed to the
     * report screen.
     */
    private String did;
    private int type = 1;//评论类型（1.评论动态，2.回复评论）
    /**
     * Current comment page, starting at 1: refresh and a successful send reset it to 1, load-more
     * raises it, and a failed page rolls it back by one.
     */
    private int p = 1;
    private int per = 15;
    private PersonPageLsit.DataBean.DynamicListBean item;
    private PersonPageLsit.DataBean dataBean;
    /**
     * "Y" means the author is followed; it starts from the intent extra and changes only when a
     * follow or unfollow call returns status 0.
     */
    private String is_follow;
    @BindView(R.id.rlSend)
    RelativeLayout rlSend;
    @BindView(R.id.etMsg)
    EditText etMsg;
    /**
     * Id of the comment being replied to; a comment tap sets it, and a send in type 1 clears it so
     * a plain comment goes out with no parent.
     */
    private String replayid;
    /**
     * Comes from the intent; when empty the report button is hidden, otherwise it is passed on to
     * the report screen.
     */
    private String phone;
    private CustomLinearLayoutManager linearLayoutManager;

    @Override
    protected void initUI() {
        // The layout must be set before ButterKnife.bind, because binding looks its views up in
        // it.
        setContentView(R.layout.activity_person_page);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setText("个人动态");
        tvRight.setText("举报");
        // did is chosen in order: the bean's id first, then the item's id whenever the databean
        // extra is present (overriding the bean), and the plain "did" extra only if did is still
        // empty. With both bean and databean passed, the item's id wins.
        bean = (AllDynamic.ListBean) getIntent().getSerializableExtra("bean");
        item = (PersonPageLsit.DataBean.DynamicListBean) getIntent().getSerializableExtra("item");
        dataBean = (PersonPageLsit.DataBean) getIntent().getSerializableExtra("databean");
        phone=getIntent().getStringExtra("phone");
        if (bean != null) {
            did = bean.getD_id();
        }
        if (dataBean!=null){
            did=item.getD_id();
        }
        if (TextUtils.isEmpty(did)){
            did=getIntent().getStringExtra("did");
        }
        if (TextUtils.isEmpty(phone)){
            tvRight.setVisibility(View.GONE);
        }
        // Both requests send did, so it has to be settled first.
        GetDynamicDetail();
        AddBrowsRecords();
    }

    private void initHeadView() {
        // The header is inflated with no parent and is added later as the comment adapter's header
        // view; its clickable children all route to onClick.
        headView = View.inflate(this, R.layout.layout_person_page_header, null);
        rlPage = (RelativeLayout) headView.findViewById(R.id.rlPage);
        tvGz=(TextView)headView.findViewById(R.id.tvGz);
        civHead = (CircleImageView) headView.findViewById(R.id.civHead);
        tvName = (TextView) headView.findViewById(R.id.tvName);
        ivSex = (ImageView) headView.findViewById(R.id.ivSex);
        tvIntro = (TextView) headView.findViewById(R.id.tvIntro);
        ivCircle = (ImageView) headView.findViewById(R.id.ivCircle);
        rlvImg = (RecyclerView) headView.findViewById(R.id.rlvImg);
        rlvHead = (RecyclerView) headView.findViewById(R.id.rlvHead);
        tvGoPl = (TextView) headView.findViewById(R.id.tvGoPl);
        tvPlNum = (TextView) headView.findViewById(R.id.tvPlNum);
        tvContent = (TextView) headView.findViewById(R.id.tvContent);
        tvGz.setOnClickListener(this);
        ivCircle.setOnClickListener(this);
        rlPage.setOnClickListener(this);
        tvGoPl.setOnClickListener(this);
        rlvHead.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapterHeadimg2 = new AdapterHeadimg2(this, R.layout.item_headimg, headImgs);
        rlvHead.setAdapter(adapterHeadimg2);
        is_follow=getIntent().getStringExtra("is_follow");
        // Only "Y" shows the followed style; null, empty or any other value shows the follow
        // button.
        if (TextUtils.isEmpty(is_follow)){
            tvGz.setBackgroundResource(R.drawable.circle_red_30);
            tvGz.setText("关注");

        }else if (is_follow.equals("Y")){
            tvGz.setBackgroundResource(R.drawable.circle_jianbian_gray_30);
            tvGz.setText("已关注");
        }else {
            tvGz.setBackgroundResource(R.drawable.circle_red_30);
            tvGz.setText("关注");
        }
    }

    private void initDataView(DynamiclDetail.DataBean.ListBean bean) {
        // A null bean leaves the header empty and detail null, so header taps stay inert. The
        // follow button is hidden when the author's user id equals the signed-in uid in AppStore.
        if (bean != null) {
            if (bean.getUser_id().equals(AppStore.userInfoBean.user_msg.uid)){
                tvGz.setVisibility(View.GONE);
            }else {
                tvGz.setVisibility(View.VISIBLE);
            }
            // Records the shown post's id in the shared AppStore field.
            AppStore.now_dongtai_id = bean.getD_id();
            detail = bean;
            try {
                // Nickname, signature and content arrive URL-encoded as UTF-8 and are decoded for
                // display; the input hint starts in comment-on-post form.
                tvName.setText(URLDecoder.decode(bean.getNickname(), "UTF-8"));
                etMsg.setHint("评论@" + URLDecoder.decode(bean.getNickname(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            tvPlNum.setText("评论(" + bean.getCount() + ")");
            // An avatar value containing "http" is loaded as is; any other value is treated as a
            // relative path and prefixed with the base address. The app icon shows if loading
            // fails.
            if (bean.getAvatar().contains("http")) {
                Glide.with(this).load(bean.getAvatar()).asBitmap().error(R.mipmap.app_icon).into(civHead);
            } else {
                Glide.with(this).load("http://api.example/" + bean.getAvatar()).asBitmap().error(R.mipmap.app_icon).into(civHead);
            }
            try {
                // A null signature shows fixed placeholder text and empty content shows two
                // spaces. A malformed percent sequence makes URLDecoder throw, which is caught and
                // logged, leaving the fields set before it.
                tvIntro.setText(bean.getSignature() == null ? "此人很懒，什么也没留下..." : URLDecoder.decode("" + bean.getSignature(), "UTF-8"));
                tvContent.setText(TextUtils.isEmpty(bean.getContent()) ? "  " : URLDecoder.decode(bean.getContent(), "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Exception", e.toString());
            }
            if (!TextUtils.isEmpty(bean.getSex())) {
                ivSex.setVisibility(View.VISIBLE);
                // Sex "1" picks icon_sex1, any other non-empty value picks icon_sex0, and an empty
                // value hides the icon.
                if (bean.getSex().equals("1")) {
                    ivSex.setImageResource(R.mipmap.icon_sex1);
                } else {
                    ivSex.setImageResource(R.mipmap.icon_sex0);
                }
            } else {
                ivSex.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.getImg())) {
                // The adapter is built over strs before the list is filled; it holds the same
                // list, so it sees the entries added below.
                ArrayList<String> strs = new ArrayList<>();
                adapterCircleImg = new AdapterCircleImg(this, R.layout.item_circle_img, strs);
                // img is a bracketed, quoted list. Stripping brackets, quotes and backslashes and
                // then splitting on commas turns ["a.jpg","b.jpg"] into a.jpg and b.jpg, two
                // entries, which gives the 2-column grid.
                String img = bean.getImg().replace("[", "").replace("]", "").replace("\"", "").replace("\\", "");
                Log.e("aixba", img);
                String[] parts = img.split(",");
                for (int i = 0; i < parts.length; i++) {
                    strs.add(parts[i]);
                }
                // One image goes into the single ImageView, and only this branch fills singleImage,
                // with the prefixed path the ivCircle click hands to the viewer. Two or four
                // images get a 2-column grid (one row, or a 2x2 square); any other count uses 3
                // columns.
                if (strs.size() == 1) {
                    singleImage = new ArrayList<>();
                    singleImage.add("http://api.example/" + strs.get(0));
                    ivCircle.setVisibility(View.VISIBLE);
                    rlvImg.setVisibility(View.GONE);
                    Glide.with(this).load("http://api.example/" + strs.get(0)).dontAnimate().into(ivCircle);
                } else if (strs.size() == 4 || strs.size() == 2) {
                    ivCircle.setVisibility(View.GONE);
                    rlvImg.setVisibility(View.VISIBLE);
                    rlvImg.setLayoutManager(new GridLayoutManager(this, 2));
                    rlvImg.setAdapter(adapterCircleImg);
                    showImg(adapterCircleImg, strs);
                } else {
                    ivCircle.setVisibility(View.GONE);
                    rlvImg.setVisibility(View.VISIBLE);
                    rlvImg.setLayoutManager(new GridLayoutManager(this, 3));
                    rlvImg.setAdapter(adapterCircleImg);
                    showImg(adapterCircleImg, strs);
                }
            }
        }
    }

    @Override
    protected void initData() {
        // The loading dialog is closed by whichever response handler runs. The header must be
        // inflated here, before it is added to the adapter.
        showLoadingDialog();
        initHeadView();
        rlvItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlvItem.setFocusableInTouchMode(false);
        rlvItem.setFocusable(false);
        rlvItem.setHasFixedSize(true);
        adapterComment = new AdapterComment(this, R.layout.item_comment, comments);
        adapterComment.addHeaderView(headView);
        rlvItem.setAdapter(adapterComment);
        // Tapping a comment switches to reply mode: type 2, replayid set to that comment's cid, a
        // reply hint naming its author, and the input bar shown.
        adapterComment.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                type = 2;
                replayid = comments.get(position).getCid();
                try {
                    etMsg.setHint("回复@" + URLDecoder.decode(comments.get(position).getNickname(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                rlSend.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void initListener() {
        // The first page loads right away. Refresh restarts from page 1, and load-more raises p
        // before it asks for the next page.
        GetCommentList();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                p = 1;
                GetCommentList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                p++;
                GetCommentList();
            }
        });
    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.tvSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // The report screen gets both phone and the post id.
                startActivity(new Intent(this,JubaoActivity.class).putExtra("phone",phone).putExtra("did",did));
                break;
            case R.id.tvSend:
                // In type 1 the send is a comment on the post, so a replayid left over from an
                // earlier reply tap is dropped.
                if (type == 1) {
                    replayid = null;
                }
                String msg = etMsg.getText().toString().trim();
                // A message that is empty after trimming is rejected with a toast, and nothing is
                // sent.
                if (TextUtils.isEmpty(msg)) {
                    showToast("请输入评论内容");
                    return;
                }
                try {
                    // The text is URL-encoded as UTF-8, matching the decoding used when comments
                    // are shown. On status 0 the input is cleared, the bar is hidden and page 1 is
                    // reloaded so the new comment appears. On failure the server's message is
                    // shown.
                    ApiUtils.AddComment(did, "2", URLEncoder.encode(msg, "UTF-8"), replayid, new ApiUtils.CallBackMsg() {
                        @Override
                        public void callBack(int status, String msg) {
                            if (status == 0) {
                                etMsg.setText("");
                                rlSend.setVisibility(View.GONE);
                                p=1;
                                GetCommentList();
                            } else {
                                showToast(msg);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Every tap here acts on the loaded post, so none does anything until it has loaded.
        if (detail == null) return;
        switch (view.getId()) {
            // Switches back to commenting on the post, using the nickname already shown in the
            // header for the hint.
            case R.id.tvGoPl:
                type = 1;
                etMsg.setHint("评论@" + tvName.getText());
                rlSend.setVisibility(View.VISIBLE);
                break;
            case R.id.tvGz:
                // Unfollows when is_follow is "Y" and follows otherwise. The flag and the button
                // change only on status 0, so a failed call leaves both as they were.
                if ("Y".equals(is_follow)) {
                    ApiUtils.CancelFollow("", detail.getUser_id(), new ApiUtils.CallBackMsg() {
                        @Override
                        public void callBack(int status, String msg) {
                            if (status==0){
                                is_follow = "N";
                                tvGz.setBackgroundResource(R.drawable.circle_red_30);
                                tvGz.setText("关注");
                            }else {
                                showToast(msg);
                            }
                        }
                    });
                } else {
                    ApiUtils.FollwUser(detail.getUser_id(), new ApiUtils.CallBackMsg() {
                        @Override
                        public void callBack(int status, String msg) {
                            if (status==0){
                                is_follow = "Y";
                                tvGz.setBackgroundResource(R.drawable.circle_jianbian_gray_30);
                                tvGz.setText("已关注");
                            }else {
                                showToast(msg);
                            }
                        }
                    });
                }
                break;
            case R.id.rlPage:
                // Opens the author's own page by their user id.
                startActivity(new Intent(this, PersonPage2Activity.class).putExtra("uid", detail.getUser_id()));
                break;
            case R.id.ivCircle:
                // Opens the viewer at position 0 over singleImage, the single prefixed URL set in
                // initDataView.
                Intent intent = new Intent(this, TaskBigImgActivity.class);
                intent.putStringArrayListExtra("paths", singleImage);
                intent.putExtra("title", "图片");
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
        }
    }

    /**
     * Opens the image viewer at the tapped grid position over the full paths list. The long-click
     * handler returns false, so long presses are not consumed.
     */
    private void showImg(AdapterCircleImg adapterCircleImg, ArrayList<String> paths) {
        adapterCircleImg.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(PersonPageActivity.this, TaskBigImgActivity.class);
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

    // 评论列表
    private void GetCommentList() {
        // Asks for page p of per comments on this post with type 2, the same type the send passes
        // to AddComment.
        RequestParams params = new RequestParams();
        params.put("topic_id", did);
        params.put("type", 2);
        params.put("p", p);
        params.put("per", per);
        HttpUtils.post("http://api.example//app.php?c=Comment&a=getCommentList", params, new onOKJsonHttpResponseHandler<Object>(new TypeToken<Response<Object>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                closeLoadingDialog();
                Log.e("GetCommentList", responseString);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The page a failed load-more asked for is asked for again next time.
                if (p > 1) p--;
                showToast(throwable.getMessage());
            }

            @Override
            public void onSuccess(int statusCode, Response<Object> response) {
                // The response is first read as a generic Object. It is then turned back into JSON
                // and parsed again as CommentBean.
                closeLoadingDialog();
                String responseString = new Gson().toJson(response);
                Log.e("GetCommentList", "did:" + did + "\n" + responseString);
                try {
                    CommentBean commentBean = new Gson().fromJson(responseString, CommentBean.class);
                    if(commentBean.getCode() == 0){
                        // Page 1 replaces the list and ends the refresh. Later pages append, and
                        // an empty page shows a "no more" toast instead; either way the load-more
                        // ends.
                        if (p==1){
                            comments.clear();
                            comments.addAll(commentBean.getData().getList());
                            adapterComment.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                        }else {
                            if (commentBean.getData().getList().size() != 0){
                                comments.addAll(commentBean.getData().getList());
                                adapterComment.notifyDataSetChanged();
                            }else{
                                showToast("没有更多数据了");
                            }
                            refreshLayout.finishLoadMore();
                        }
                    }else{
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A non-zero code rolls back the page the same way as a network failure.
                        // For example, p at 3 after a load-more becomes 2, so the next load-more
                        // asks for page 3 again.
                        if (p > 1) p--;
                        showToast(commentBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取动态详情
    public void GetDynamicDetail() {
        // Loads the post itself. The bytes are turned into a string with the platform default
        // charset, and the data's list, a single post object, goes to initDataView when the code
        // is 0. On failure the handler only closes the dialog and logs.
        showLoadingDialog();
        RequestParams params = new RequestParams();
        params.put("d_id", did);
        HttpUtils.post("http://api.example//app.php/Dynamic/getDynamicDetail", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                closeLoadingDialog();
                String result = new String(bytes);
                Log.e("GetDynamicDetail", result);
                try {
                    DynamiclDetail dynamiclDetail = new Gson().fromJson(result, DynamiclDetail.class);
                    if (dynamiclDetail.getCode() == 0) {
                        initDataView(dynamiclDetail.getData().getList());
                    } else {
                        showToast(dynamiclDetail.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                closeLoadingDialog();
                Log.e("BuyStaff", "error：" + new Gson().toJson(bytes));
            }
        });
    }

    //添加浏览记录
    public void AddBrowsRecords() {
        // Sends this post's id. On code 0, the response's data list replaces headImgs and
        // refreshes the avatar row. This handler also closes the shared loading dialog, so
        // whichever request finishes first closes it.
        RequestParams params = new RequestParams();
        params.put("dynamic_id", did);
        HttpUtils.post("http://api.example//app.php/Dynamic/addBrowsRecords", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                closeLoadingDialog();
                String result = new String(bytes);
                Log.e("AddBrowsRecords", result);
                try {
                    LookHeadImg lookHeadImg = new Gson().fromJson(result, LookHeadImg.class);
                    if (lookHeadImg.getCode() == 0) {
                        headImgs.clear();
                        headImgs.addAll(lookHeadImg.getData());
                        adapterHeadimg2.notifyDataSetChanged();
                    } else {
                        showToast(lookHeadImg.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                closeLoadingDialog();
                Log.e("AddBrowsRecords", "error：" + new Gson().toJson(bytes));
            }
        });
    }


}
