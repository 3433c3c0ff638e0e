/*
 * Shows each LookHeadImg entry's avatar as a circular image, choosing the source the same three
 * ways as AdapterHeadimg.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldanex.work.R;
import com.caldanex.work.bean.LookHeadImg;
import com.caldanex.work.widget.CircleImageView;

import java.util.List;

public class AdapterHeadimg2 extends BaseQuickAdapter<LookHeadImg.DataBean, BaseViewHolder> {
    private Context context;
    public AdapterHeadimg2(Context context, int layoutResId, @Nullable List<LookHeadImg.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LookHeadImg.DataBean item) {
        // For example, an avatar "a/b.jpg" loads from the image-server prefix followed by
        // "a/b.jpg", while one containing "http" loads unchanged. An empty one shows app_icon at
        // once, and any failed load also falls back to app_icon.
        if (TextUtils.isEmpty(item.getAvatar())){
            helper.setImageResource(R.id.civHead,R.mipmap.app_icon);
        }else if (item.getAvatar().contains("http")){
            Glide.with(context).load((item.getAvatar())).asBitmap().error(R.mipmap.app_icon).into((CircleImageView) helper.getView(R.id.civHead));
        }else {
            Glide.with(context).load("http://img-server.example/"+(item.getAvatar())).asBitmap().error(R.mipmap.app_icon).into((CircleImageView) helper.getView(R.id.civHead));
        }
    }
}
