/*
 * Binds red-packet records: avatar, time, decoded nickname and message, and the first image
 * attached to the record. Avatars and images without "http" are treated as paths under the media
 * host prefix, and a missing avatar falls back to the app icon. The image field is a bracketed
 * list string that is stripped and split on commas, and only its first entry is loaded.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldanex.work.R;
import com.caldanex.work.bean.RedPurseRecordBean;
import com.caldanex.work.widget.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class AdapterMyRed  extends BaseQuickAdapter<RedPurseRecordBean.DataBean.ListBean, BaseViewHolder>{
    private Context context;
    public AdapterMyRed(Context context, int layoutResId, @Nullable List<RedPurseRecordBean.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPurseRecordBean.DataBean.ListBean item) {
        if (!TextUtils.isEmpty(item.getAvatar())) {
            if (item.getAvatar().contains("http")){
                Glide.with(mContext)
                        .load(item.getAvatar())
                        .asBitmap()
                        .error(R.mipmap.app_icon)
                        .into((CircleImageView) helper.getView(R.id.civHead));
            }else {
                Glide.with(mContext)
                        .load("http://media.example/" + item.getAvatar())
                        .asBitmap()
                        .error(R.mipmap.app_icon)
                        .into((CircleImageView) helper.getView(R.id.civHead));
            }
        }else {
            helper.setImageResource(R.id.civHead,R.mipmap.app_icon);
        }
        helper.setText(R.id.tvTime,item.getCreate_time());
        try {
            // Empty fields get a space or the placeholder text instead of being decoded, so null
            // never reaches URLDecoder here.
            helper.setText(R.id.tvName,TextUtils.isEmpty(item.getNickname())?" ":URLDecoder.decode(item.getNickname(),"UTF-8"));
            helper.setText(R.id.tvContent,TextUtils.isEmpty(item.getContent())?"此人很懒，什么也没留下...":URLDecoder.decode(item.getContent(),"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(item.getImg())) {
            ArrayList<String> strings = new ArrayList<>();
            // Traced: ["a.jpg","b\/c.jpg"] loses brackets, quotes and backslashes to give
            // a.jpg,b/c.jpg, which splits into a.jpg and b/c.jpg.
            String[] split = item.getImg().replace("[", "").replace("]", "").replace("\"", "").replace("\\", "").split(",");
            for (int i = 0; i < split.length; i++) {
                strings.add(split[i]);
            }
                // split always returns at least one element, so get(0) is present. Entries after
                // the first are collected but not displayed.
                Glide.with(mContext)
                        .load("http://media.example/" + strings.get(0))
                        .asBitmap()
                        .centerCrop()
                        .error(R.mipmap.app_icon)
                        .dontAnimate()
                        .into((ImageView) helper.getView(R.id.ivImg));

        } else {
            // No image: a reused row drops the picture (or pending load) of its earlier record.
            Glide.clear((ImageView) helper.getView(R.id.ivImg));
        }
    }


}
