/*
 * Builds each row of a comment list: avatar, decoded name and text, time, sex icon, like state and
 * count, and up to five replies in a nested list. Tapping the avatar opens the commenter's page.
 * The like area calls ApiUtils.LikeComment and, on success, flips the bean's like flag and count
 * before rebinding all rows.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldanex.work.R;
import com.caldanex.work.activity.PersonPage2Activity;
import com.caldanex.work.bean.CommentBean;
import com.caldanex.work.bean.SubLIstB;
import com.caldanex.work.utils.ApiUtils;
import com.caldanex.work.widget.CircleImageView;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class AdapterComment extends BaseQuickAdapter<CommentBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    public AdapterComment(Context context, int layoutResId, @Nullable List<CommentBean.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommentBean.DataBean.ListBean item) {
        // Absolute avatars load as given and relative ones with the media host prefix, both
        // falling back to app_icon on error; an empty avatar sets app_icon directly so a recycled
        // row does not keep an older image.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            if (item.getAvatar().contains("http")) {
                Glide.with(mContext).load(item.getAvatar()).asBitmap().error(R.mipmap.app_icon).into((CircleImageView) helper.getView(R.id.civHead));

            } else
                Glide.with(mContext).load("http://media-host.example/" + item.getAvatar()).asBitmap().error(R.mipmap.app_icon).into((CircleImageView) helper.getView(R.id.civHead));
        } else
            helper.setImageResource(R.id.civHead, R.mipmap.app_icon);
        // Content and nickname are URL-encoded UTF-8; if the content fails to decode, the name is
        // left unset too, since both share one try.
        try {
            helper.setText(R.id.tvIntro, URLDecoder.decode(item.getContent(), "UTF-8"));
            helper.setText(R.id.tvName, URLDecoder.decode(item.getNickname(), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shows the second space-separated token of create_time; a value with no space throws
        // ArrayIndexOutOfBoundsException.
        helper.setText(R.id.tvTime, item.getCreate_time().split(" ")[1]);
        // likes is a numeric string, shown as is here and parsed later when a like is toggled.
        helper.setText(R.id.tvZhan, item.getLikes());
        if (item.getIs_like().equals("Y")) {
            helper.setImageResource(R.id.ivZan, R.mipmap.icon_zan_pl);
        } else
            helper.setImageResource(R.id.ivZan, R.mipmap.icon_zan_pl_press);
        // An empty sex hides the icon; "1" picks icon_sex1 and any other value icon_sex0.
        if (TextUtils.isEmpty(item.getSex())) {
            helper.setVisible(R.id.ivSex, false);
        } else {
            helper.setVisible(R.id.ivSex, true);
            if (item.getSex().equals("1"))
                helper.setImageResource(R.id.ivSex, R.mipmap.icon_sex1);
            else
                helper.setImageResource(R.id.ivSex, R.mipmap.icon_sex0);
        }

        // sublist must be non-null; with no replies the nested list is hidden.
        if (item.getSublist().size() == 0) {
            helper.setGone(R.id.rlvItem, false);

        } else {
            helper.setGone(R.id.rlvItem, true);
            // show at most the first five replies
            List<SubLIstB> data = new ArrayList<>();
            // More than five replies are cut to indices 0 to 4, e.g. eight replies show five; five
            // or fewer are copied whole.
            if (item.getSublist().size() > 5) {
                data.add(item.getSublist().get(0));
                data.add(item.getSublist().get(1));
                data.add(item.getSublist().get(2));
                data.add(item.getSublist().get(3));
                data.add(item.getSublist().get(4));
            } else {
                data.addAll(item.getSublist());
            }

            RecyclerView recyclerView = helper.getView(R.id.rlvItem);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // A new nested adapter is built on every bind from the trimmed copy, and it also
            // receives the full reply list and the comment id.
            AdapterCommentItem adapterCommentItem = new AdapterCommentItem(context, R.layout.item_replay_comment, data, item.getSublist(), item.getCid());
            recyclerView.setAdapter(adapterCommentItem);
        }
        helper.setOnClickListener(R.id.civHead, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mContext.startActivity(new Intent(mContext, PersonPage2Activity.class).putExtra("uid", item.getUser_id()));
            }
        });
        helper.setOnClickListener(R.id.llRight, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like state changes only after the server answers: code 0 flips is_like and
                // moves likes by one, e.g. "Y" and "3" become "N" and "2"; any other code shows
                // msg as a toast and leaves the row unchanged.
                ApiUtils.LikeComment(item.getCid(), new ApiUtils.CallBackMsg() {
                    @Override
                    public void callBack(int code, String msg) {
                        if (code == 0) {
                            if (item.getIs_like().equals("Y")) {
                                helper.setImageResource(R.id.ivZan, R.mipmap.icon_zan_pl_press);
                                item.setIs_like("N");
                                String likes = (Integer.parseInt(item.getLikes()) - 1) + "";
                                item.setLikes(likes);
                                helper.setText(R.id.tvZhan, likes);
                            } else {
                                helper.setImageResource(R.id.ivZan, R.mipmap.icon_zan_pl);
                                item.setIs_like("Y");
                                String likes = (Integer.parseInt(item.getLikes()) + 1) + "";
                                item.setLikes(likes);
                                helper.setText(R.id.tvZhan, likes);
                            }
                            // The full refresh rebinds rows from the updated beans, so the icon
                            // and count set just above are also redrawn from the bean.
                            notifyDataSetChanged();
                        } else
                            ToastUtils.showShortToast(mContext, msg);
                    }
                });

            }
        });


    }
}
