/*
 * Fills each material row from a SuCaiBean: title, text, share count and the first of its images.
 * A tap on the share view is posted on the default EventBus as a MessageEvent carrying the row's
 * bound position.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caldanex.work.R;
import com.caldanex.work.bean.MessageEvent;
import com.caldanex.work.bean.SuCaiBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/** The material list; a row's share button posts MessageEvent("share", position). */
public class SuCaiAdapter extends CommonAdapter<SuCaiBean> {

    public SuCaiAdapter(Context context, int layoutId, List<SuCaiBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SuCaiBean item, final int position) {
        holder.setText(R.id.tvShequTitle, item.getTitle() == null ? "" : item.getTitle());
        holder.setText(R.id.tvShequContent, item.getMob_text() == null ? "" : item.getMob_text());
        // A null share count is shown as "分享0".
        holder.setText(R.id.tvShequNum, "分享" + (item.getShare_num() == null ? "0" : item.getShare_num()));
        if (!TextUtils.isEmpty(item.getMob_img())) {
            // mob_img is treated as a bracketed comma list: "[a.jpg,b.jpg]" loses its brackets,
            // splits into "a.jpg" and "b.jpg", and the first is kept.
            String first = item.getMob_img().replace("[", "").replace("]", "").split(",")[0];
            // "[]" strips to "", whose split gives one empty element, so no load is attempted.
            if (!first.isEmpty()) {
                Glide.with(mContext).load(first).placeholder(R.mipmap.app_icon).dontAnimate().into((ImageView) holder.getView(R.id.ivShequImg));
            }
        }
        holder.setOnClickListener(R.id.tvShequShare, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag "share" keeps this apart from BkAdapter's "share2".
                EventBus.getDefault().post(new MessageEvent("share", position));
            }
        });
    }
}
