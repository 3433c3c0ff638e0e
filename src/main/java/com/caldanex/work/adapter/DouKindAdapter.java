/*
 * Fills a list of category entries, each with its name and an icon loaded from the image host plus
 * the entry's relative icon path. No error or placeholder image is set for the icon load.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caldanex.work.R;
import com.caldanex.work.bean.ShopTabsChildBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class DouKindAdapter extends CommonAdapter<ShopTabsChildBean> {
    public DouKindAdapter(Context context, int layoutId, List<ShopTabsChildBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ShopTabsChildBean d, int position) {
        holder.setText(R.id.txt_name, d.getName());
        Glide.with(mContext).load("http://img.example/" + d.getIcon()).into((ImageView) holder.getView(R.id.img_icon));
    }
}
