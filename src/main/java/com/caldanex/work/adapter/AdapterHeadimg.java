/*
 * Shows each draw-list entry's avatar as a circular image.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldanex.work.R;
import com.caldanex.work.bean.RedPusreDetail;
import com.caldanex.work.widget.CircleImageView;

import java.util.List;

public class AdapterHeadimg extends BaseQuickAdapter<RedPusreDetail.DataBean.DrawListBean, BaseViewHolder> {
    private Context context;
    public AdapterHeadimg(Context context, int layoutResId, @Nullable List<RedPusreDetail.DataBean.DrawListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RedPusreDetail.DataBean.DrawListBean item) {
        // There are three cases. An empty or null avatar sets app_icon with no request. One
        // containing "http" loads as given. Any other value is treated as a path after the
        // image-server prefix. Failed loads fall back to app_icon, and Glide is bound to the
        // context passed to the constructor.
        if (TextUtils.isEmpty(item.getAvatar())){
            helper.setImageResource(R.id.civHead,R.mipmap.app_icon);
        }else if (item.getAvatar().contains("http")){
            Glide.with(context).load((item.getAvatar())).asBitmap().error(R.mipmap.app_icon).into((CircleImageView) helper.getView(R.id.civHead));
        }else {
            Glide.with(context).load("http://img-server.example/"+(item.getAvatar())).asBitmap().error(R.mipmap.app_icon).into((CircleImageView) helper.getView(R.id.civHead));
        }
    }
}
