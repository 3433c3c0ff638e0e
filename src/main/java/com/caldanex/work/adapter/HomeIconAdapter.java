/*
 * Binds home-screen shortcut items, each with its name and an icon shown in a circular view. The
 * icon is loaded without animation from the image host plus the item's relative icon path.
 */
package com.caldanex.work.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.caldanex.work.R;
import com.caldanex.work.bean.SetBean;
import com.caldanex.work.widget.CircleImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HomeIconAdapter extends CommonAdapter<SetBean.Item> {
    public HomeIconAdapter(Context context, int layoutId, List<SetBean.Item> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SetBean.Item d, int position) {
        CircleImageView service_icon =  holder.getView(R.id.service_icon);
        // No error image is set, and dontAnimate shows the loaded icon directly without a fade
        // when a cell is bound or rebound.
        Glide.with(mContext).load("http://img.example/" + d.icon).dontAnimate().into(service_icon);
        holder.setText(R.id.service_name, d.name);
    }
}
