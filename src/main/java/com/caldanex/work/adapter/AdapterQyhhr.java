/*
 * Binds area-partner bid rows: avatar, decoded nickname, bid amount and bid time. Tapping the
 * avatar starts PersonPage2Activity with that record's user id under "uid". The avatar rule
 * matches the other adapters: URLs containing "http" are loaded as-is, other values get the media
 * host prefix, and an empty value shows the app icon.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldanex.work.R;
import com.caldanex.work.activity.PersonPage2Activity;
import com.caldanex.work.bean.QyhhrBean;
import com.caldanex.work.widget.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class AdapterQyhhr extends BaseQuickAdapter<QyhhrBean.DataBean.AreaListBean,BaseViewHolder> {
    private Context context;
    public AdapterQyhhr(Context context, int layoutResId, @Nullable List<QyhhrBean.DataBean.AreaListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * item is final so the avatar click listener can read its user id. The listener is reattached
     * on every bind, so a recycled row opens the current record's user.
     */
    @Override
    protected void convert(BaseViewHolder helper, final QyhhrBean.DataBean.AreaListBean item) {
        if (!TextUtils.isEmpty(item.getAvatar())) {
            if (item.getAvatar().contains("http")) {
                Glide.with(context)
                        .load(item.getAvatar())
                        .asBitmap()
                        .error(R.mipmap.app_icon)
                        .into((CircleImageView) helper.getView(R.id.civHead));
            } else {
                Glide.with(context)
                        .load("http://media.example/" + item.getAvatar())
                        .asBitmap()
                        .error(R.mipmap.app_icon)
                        .into((CircleImageView) helper.getView(R.id.civHead));

            }
        } else {
            helper.setImageResource(R.id.civHead, R.mipmap.app_icon);
        }

        try {
            // There is no empty check, so getNickname must return non-null text for decoding.
            helper.setText(R.id.tvName, URLDecoder.decode(item.getNickname(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Amount and time are shown unformatted after fixed labels.
        helper.setText(R.id.tvJzMoney, "竞价金额：" + item.getArea_beans());

        helper.setText(R.id.tvJzTime, "竞价时间：" + item.getCreate_time());

        helper.setOnClickListener(R.id.civHead, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext,PersonPage2Activity.class).putExtra("uid",item.getUser_id()));
            }
        });
    }


}
