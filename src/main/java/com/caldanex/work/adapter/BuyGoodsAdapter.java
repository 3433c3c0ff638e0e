/*
 * Shows each cart entry as image, name, "X" quantity, "￥" price, a struck-through old price and a
 * comma-joined list of the selected attribute values.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldanex.work.R;
import com.caldanex.work.bean.BuyCarBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BuyGoodsAdapter extends CommonAdapter<BuyCarBean> {
    public BuyGoodsAdapter(Context context, int layoutId, List<BuyCarBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BuyCarBean d, int position) {
        ImageView img_shop = holder.getView(R.id.img_shop);
        // The image path is relative and gets the image host prepended; a failed load shows
        // no_banner, and dontAnimate skips the fade on bind.
        Glide.with(mContext).load("http://img.example/" + d.getImg()).error(R.drawable.no_banner).dontAnimate().into(img_shop);
        holder.setText(R.id.txt_name, d.getGoods_name());
        holder.setText(R.id.txt_num, "X" + d.getNum());
        holder.setText(R.id.txt_price, "￥" + d.getPrice());
        TextView txt_old_price = holder.getView(R.id.txt_old_price);
        // setFlags replaces the paint's flags with only the strike-through flag rather than adding
        // it to the existing ones.
        txt_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        txt_old_price.setText(d.getOld_price());
        String content = "";
        // Joins the values with commas and no trailing comma, e.g. ["Red", "XL"] gives "Red,XL";
        // an empty list gives "", and getSelectbeans must be non-null.
        for (int i = 0; i < d.getSelectbeans().size(); i++) {
            if (i != d.getSelectbeans().size()-1) {
                content += d.getSelectbeans().get(i).getValue() + ",";
            } else {
                content += d.getSelectbeans().get(i).getValue();
            }
        }
        holder.setText(R.id.txt_attribute, content);
    }
}
