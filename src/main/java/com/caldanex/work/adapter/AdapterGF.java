/*
 * Binds one user row: a circular avatar, a URL-decoded nickname, the signature or a fixed
 * placeholder line, and a sex icon.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldanex.work.R;
import com.caldanex.work.bean.GFBean;
import com.caldanex.work.widget.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class AdapterGF extends BaseQuickAdapter<GFBean.ListBean, BaseViewHolder> {
    private Context context;
    public AdapterGF(Context context, int layoutResId, @Nullable List<GFBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GFBean.ListBean item) {
        // An empty avatar sets app_icon with no request. A value containing "http" loads as a full
        // URL, and any other value is appended to the image-server prefix, with app_icon shown if
        // the load fails.
        if (!TextUtils.isEmpty(item.getAvatar())){
            if (item.getAvatar().contains("http")){
                Glide.with(mContext).load((item.getAvatar())).asBitmap().error(R.mipmap.app_icon).into((CircleImageView) helper.getView(R.id.civHead));
            }else {
                Glide.with(mContext).load("http://img-server.example/"+(item.getAvatar())).asBitmap().error(R.mipmap.app_icon).into((CircleImageView) helper.getView(R.id.civHead));
            }
        }else {
            helper.setImageResource(R.id.civHead,R.mipmap.app_icon);
        }
        try {
            // Decoding turns "+" into a space and percent escapes into UTF-8 characters; a null
            // nickname makes decode throw NullPointerException, which is not caught.
            helper.setText(R.id.tvName,URLDecoder.decode(item.getNickname(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // An empty or null signature shows the fixed placeholder line instead of a blank.
        helper.setText(R.id.tvIntro,TextUtils.isEmpty(item.getSignature())?"这个人很懒，什么也没留下...":item.getSignature());

        // Empty sex hides the icon; "1" picks icon_sex1 and any other value picks icon_sex0.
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
    }
}
