/*
 * Binds one row per reply to a comment: avatar, nickname, time, text, like count, sex icon and
 * like icon. A tap on llRight toggles the like through ApiUtils.LikeComment. On success the bean
 * itself is changed, so any later rebind from the list keeps the new state. On failure only the
 * server message is shown.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldanex.work.R;
import com.caldanex.work.bean.CommentChildBean;
import com.caldanex.work.utils.ApiUtils;
import com.caldanex.work.widget.CircleImageView;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.util.List;

public class AdapterCommentDetail extends BaseQuickAdapter<CommentChildBean.DataBean.ListBean.SublistBean, BaseViewHolder> {
    private Context context;
    public AdapterCommentDetail(Context context, int layoutResId, @Nullable List<CommentChildBean.DataBean.ListBean.SublistBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommentChildBean.DataBean.ListBean.SublistBean item) {
        // A value containing "http" anywhere is loaded as a full URL, and any other value is
        // appended to the image-server prefix. The avatar must be non-null, because contains is
        // called on it directly.
        if (item.getAvatar().contains("http")){
            Glide.with(mContext).load(item.getAvatar()).asBitmap().error(R.mipmap.app_icon).into((CircleImageView) helper.getView(R.id.civHead));
        }else {
            Glide.with(mContext).load("http://img-server.example/"+item.getAvatar()).asBitmap().error(R.mipmap.app_icon).into((CircleImageView) helper.getView(R.id.civHead));
        }

        // is_like "Y" shows icon_zan_pl and any other value shows icon_zan_pl_press; the click
        // handler below keeps the same pairing when it flips the state.
        if (item.getIs_like().equals("Y")){
            helper.setImageResource(R.id.ivZan,R.mipmap.icon_zan_pl);
        }else {
            helper.setImageResource(R.id.ivZan,R.mipmap.icon_zan_pl_press);
        }
        helper.setText(R.id.tvIntro,item.getContent());
        helper.setText(R.id.tvTime,item.getCreate_time());
        helper.setText(R.id.tvName,item.getNickname());
        helper.setText(R.id.tvZhan,item.getLikes());
        // An empty or null sex hides the icon; "1" shows icon_sex1 and every other value shows
        // icon_sex0.
        if (TextUtils.isEmpty(item.getSex())){

            helper.setVisible(R.id.ivSex,false);
        }else {
            helper.setVisible(R.id.ivSex,true);
            if (item.getSex().equals("1")){
                helper.setImageResource(R.id.ivSex,R.mipmap.icon_sex1);
            }else {
                helper.setImageResource(R.id.ivSex,R.mipmap.icon_sex0);
            }
        }
        helper.setOnClickListener(R.id.llRight, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is keyed by the reply's cid, and what == 0 in the callback means
                // success.
                ApiUtils.LikeComment(item.getCid(), new ApiUtils.CallBackMsg() {
                    @Override
                    public void callBack(int what, String msg) {
                        if (what == 0){
                            // The toggle reads the bean's current state: "Y" becomes "N" and likes
                            // drops by one (e.g. "12" becomes "11"); anything else becomes "Y" and
                            // rises by one. likes must parse as an int, or parseInt throws
                            // NumberFormatException.
                            if (item.getIs_like().equals("Y")){
                                helper.setImageResource(R.id.ivZan,R.mipmap.icon_zan_pl_press);
                                item.setIs_like("N");
                                String likes=(Integer.parseInt(item.getLikes())-1)+"";
                                item.setLikes(likes);
                                helper.setText(R.id.tvZhan,likes);
                            }else {
                                helper.setImageResource(R.id.ivZan,R.mipmap.icon_zan_pl);
                                item.setIs_like("Y");
                                String likes=(Integer.parseInt(item.getLikes())+1)+"";
                                item.setLikes(likes);
                                helper.setText(R.id.tvZhan,likes);
                            }
                            // The holder may show another item by now: rebind every row from its item.
                            notifyDataSetChanged();
                        }else {
                            // A non-zero what leaves the bean and icons unchanged and only shows
                            // msg.
                            ToastUtils.showShortToast(mContext,msg);
                        }
                    }
                });
            }
        });
    }
}
