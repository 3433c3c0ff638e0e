/*
 * Fills each hot-goods row from a BkBean.BKItem: name, price with an optional coupon, sales volume
 * and picture. A tap on the share view is not handled here but posted on the default EventBus for
 * whichever subscriber listens for MessageEvent.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caldanex.work.R;
import com.caldanex.work.bean.BkBean;
import com.caldanex.work.bean.MessageEvent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/** The hot goods list; a row's share button posts MessageEvent("share2", position). */
public class BkAdapter extends CommonAdapter<BkBean.BKItem> {

    public BkAdapter(Context context, int layoutId, List<BkBean.BKItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BkBean.BKItem item, final int position) {
        holder.setText(R.id.tvShequTitle, item.goods_name == null ? "" : item.goods_name);
        // For example price "19.9" and coupon "5" give "¥19.9  券5元"; an empty or null coupon
        // leaves just "¥19.9".
        String text = "¥" + item.price;
        if (!TextUtils.isEmpty(item.coupon)) {
            text += "  券" + item.coupon + "元";
        }
        holder.setText(R.id.tvShequContent, text);
        // A null volume is shown as "已售0".
        holder.setText(R.id.tvShequNum, "已售" + (item.volume == null ? "0" : item.volume));
        // Glide is called only when a picture URL is present; the app icon shows until the image
        // arrives, and dontAnimate skips the fade-in.
        if (!TextUtils.isEmpty(item.pict_url)) {
            Glide.with(mContext).load(item.pict_url).placeholder(R.mipmap.app_icon).dontAnimate().into((ImageView) holder.getView(R.id.ivShequImg));
        }
        holder.setOnClickListener(R.id.tvShequShare, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position this row was bound at, captured as final for the listener;
                // the tag "share2" keeps it apart from SuCaiAdapter's "share".
                EventBus.getDefault().post(new MessageEvent("share2", position));
            }
        });
    }
}
