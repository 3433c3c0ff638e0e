/*
 * Binds order rows showing avatar, decoded nickname, quantity, unit price, total paid and creation
 * time, each with a transfer button. Tapping the button compares the row's user id with the
 * logged-in user's uid held in AppStore. A match only shows a toast; otherwise OrderDeatilActivity
 * starts with the row's id and order number. AppStore.userInfoBean and its user_msg must be loaded
 * before any tap, since they are read unchecked.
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
import com.caldanex.work.activity.OrderDeatilActivity;
import com.caldanex.work.bean.AllBeanList;
import com.caldanex.work.utils.AppStore;
import com.caldanex.work.widget.CircleImageView;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class AdapterZHZX extends BaseQuickAdapter<AllBeanList.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    public AdapterZHZX(Context context, int layoutResId, @Nullable List<AllBeanList.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AllBeanList.DataBean.ListBean item) {
        // There are three avatar sources. An empty value shows the bundled app icon, and a value
        // containing "http" is loaded as a full URL. Anything else is treated as a relative path
        // and prefixed with the image host.
        if (TextUtils.isEmpty(item.getAvatar())) {
            helper.setImageResource(R.id.civHead,R.mipmap.app_icon);
        } else if (item.getAvatar().contains("http")) {
            Glide.with(mContext).load(item.getAvatar()).asBitmap().error(R.mipmap.app_icon).into((CircleImageView) helper.getView(R.id.civHead));
        } else {
            Glide.with(mContext).load("http://img.example/" + item.getAvatar()).asBitmap().error(R.mipmap.app_icon).into((CircleImageView) helper.getView(R.id.civHead));
        }
        try {
            // The nickname is URL-decoded as UTF-8; if the charset failure were ever thrown, the
            // name view would keep its prior text.
            helper.setText(R.id.tvName, URLDecoder.decode(item.getNickname(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tvNum, item.getNum());
        helper.setText(R.id.tvPrice, item.getUnit_price());
        helper.setText(R.id.tvTotal, item.getPay_price());
        helper.setText(R.id.tvTime, item.getCreate_time());
        helper.setOnClickListener(R.id.tvZr, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getUser_id must be non-null; an equal uid means the order belongs to the current
                // user, and transferring to oneself is refused.
                if (item.getUser_id().equals(AppStore.userInfoBean.user_msg.uid)) {
                    ToastUtils.showShortToast(mContext, "不能转让给自己");
                } else {
                    // Starts the detail screen from the adapter's context, passing the item's id,
                    // order number and a fixed int type of 0 as extras.
                    mContext.startActivity(new Intent(mContext, OrderDeatilActivity.class)
                            .putExtra("beans_id", item.getId())
                            .putExtra("order_num", item.getOrder_num())
                            .putExtra("type", 0));
                }
            }
        });
    }
}
