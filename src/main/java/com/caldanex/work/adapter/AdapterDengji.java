/*
 * Binds one level card per group bean: a background image from the image-server prefix plus img,
 * and labelled lines for referrer count, influence, bean transfer rate, red-packet bean ratio,
 * 30-day influence gain, recruiting rewards and the gifted staff title. The strs array passed in
 * supplies one extra caption per position.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldanex.work.R;
import com.caldanex.work.bean.GetGroupBean;

import java.util.List;

public class AdapterDengji extends BaseQuickAdapter<GetGroupBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    private String[] strs;
    public AdapterDengji(Context context, int layoutResId, @Nullable List<GetGroupBean.DataBean.ListBean> data, String[] strs) {
        super(layoutResId, data);
        this.context = context;
        this.strs=strs;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GetGroupBean.DataBean.ListBean item) {
        Glide.with(mContext).load("http://img-server.example/"+item.getImg()).asBitmap().into((ImageView) helper.getView(R.id.ivBg));
        helper.setText(R.id.tvHhrNum,"合伙人数量达到:"+item.getReferrer_num());
        helper.setText(R.id.tvYxlNum,"影响力达到:"+item.getUpgrade_effectnum());
        helper.setText(R.id.tvFl,"哆豆转让费率:"+item.getBeans_rate()+"%");
        helper.setText(R.id.tvHbbl,"红包哆豆获取比列:"+item.getBeans_extra()+"%");
        helper.setText(R.id.tvBj,"30天内影响力提高:"+item.getKeep_effectnum());
        helper.setText(R.id.tvJl,"合伙人招募员工奖励:直推"+item.getReferrer_rate()+"%，间推"+item.getReferrer_rate()+"%");
        helper.setText(R.id.tvPer,"升级赠送"+item.getStaffgroup_title()+"1名");
        // strs is indexed by adapter position, so it needs at least as many entries as there are
        // rows; a shorter array throws ArrayIndexOutOfBoundsException.
        helper.setText(R.id.tvStr,strs[helper.getPosition()]);
    }
}
