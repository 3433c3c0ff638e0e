/*
 * Renders message-center entries as rows, each with a large image, a title and a publish time,
 * using BaseQuickAdapter's binding helpers.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldanex.work.R;
import com.caldanex.work.bean.MessageCenterBean;

import java.util.List;

public class AdapterAction extends BaseQuickAdapter<MessageCenterBean.MessageCenterChildBean,BaseViewHolder> {
    private Context context;
    public AdapterAction(Context context,int layoutResId, @Nullable List<MessageCenterBean.MessageCenterChildBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenterBean.MessageCenterChildBean item) {
        // bigimg is treated as a relative path: it is appended to a fixed media host prefix and
        // loaded by Glide as a bitmap into bigImg, using the adapter's own mContext.
        Glide.with(mContext).load("http://media-host.example/"+item.getBigimg()).asBitmap().into((ImageView) helper.getView(R.id.bigImg));
        helper.setText(R.id.tvTitle,item.getTitle());
        helper.setText(R.id.tvTime,item.getPubtime());
    }
}
