/*
 * Binds one team member per row of a quick-adapter list: avatar, URL-decoded name, phone, the date
 * part of the registration time, three counters, a sex icon and a level number derived from the
 * group id. convert runs for each bound row and writes every view from the item. It wires the call
 * area to the ClickPhone callback passed into the constructor, so the adapter only reports the
 * number and never dials itself.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldanex.work.R;
import com.caldanex.work.bean.TeamBean;
import com.caldanex.work.widget.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class AdapterTeanBean1 extends BaseQuickAdapter<TeamBean.Teamlist1Bean, BaseViewHolder> {
    private Context context;
    /**
     * Receives the member's phone number when a row's call area is tapped; it must be non-null,
     * since the click handler invokes it without a check.
     */
    private ClickPhone clickPhone;

    public interface ClickPhone {
        void callPhone(String phone);
    }

    public AdapterTeanBean1(Context context, int layoutResId, @Nullable List<TeamBean.Teamlist1Bean> data, ClickPhone clickPhone) {
        super(layoutResId, data);
        this.context = context;
        this.clickPhone = clickPhone;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamBean.Teamlist1Bean item) {
        // Glide loads the avatar URL as a bitmap into the circular view and falls back to the app
        // icon when the load fails.
        Glide.with(mContext).load(item.getAvatar()).asBitmap().error(R.mipmap.app_icon).into((CircleImageView) helper.getView(R.id.civHead2));
        try {
            // Names arrive URL-encoded, so "+" becomes a space and %-escapes become characters;
            // UTF-8 is a standard charset, and if the catch ever ran the name view would keep its
            // earlier text.
            helper.setText(R.id.tvName, URLDecoder.decode(item.getName(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tvPhone, "手机号:" + item.getPhone());
        // Keeps only the text before the first space, so a "date time" value shows just the date
        // part; getRegister_time must be non-null.
        helper.setText(R.id.tvTime, item.getRegister_time().split(" ")[0]);
        helper.setText(R.id.tvhhr, item.getReferrer_num() + "\n总合伙人");
        helper.setText(R.id.tvyyl, item.getEffect() + "\n影响力");
        // The literal string "false" stands for no execution score and displays as 0.0, e.g.
        // "false" gives "0.0\n执行力" while "3.5" gives "3.5\n执行力"; getZxl must be non-null.
        helper.setText(R.id.tvfs, item.getZxl().equals("false") ? "0.0\n执行力" : item.getZxl() + "\n执行力");
        // A null or empty sex hides the icon with GONE, so it takes no space; "1" shows icon_sex1
        // and any other value shows icon_sex0.
        if (TextUtils.isEmpty(item.getSex())) {
            helper.setGone(R.id.ivSex, false);
        } else {
            helper.setGone(R.id.ivSex, true);
            if (item.getSex().equals("1")) {
                helper.setImageResource(R.id.ivSex, R.mipmap.icon_sex1);
            } else {
                helper.setImageResource(R.id.ivSex, R.mipmap.icon_sex0);
            }
        }
        // Level is the group id minus 2: group 2 shows "1", 5 shows "4", and 6 or 7 show "5". A
        // group below 2 gives a negative offset that reaches default and shows "5". A group above
        // 7 sets no level text. getGroup_id must parse as an int or NumberFormatException is
        // thrown.
        if (Integer.parseInt(item.getGroup_id()) - 2 < 5) {
            switch (Integer.parseInt(item.getGroup_id()) - 2) {
                case 0:
                    helper.setText(R.id.tvDengji, "1");
                    break;
                case 1:
                    helper.setText(R.id.tvDengji, "2");

                    break;
                case 2:
                    helper.setText(R.id.tvDengji, "3");
                    break;
                case 3:
                    helper.setText(R.id.tvDengji, "4");
                    break;
                default:
                    helper.setText(R.id.tvDengji, "5");
                    break;
            }
        } else if (Integer.parseInt(item.getGroup_id()) - 2 == 5) {
            helper.setText(R.id.tvDengji, "5");

        }
        /**
         * 拨打电话
         */
        helper.setOnClickListener(R.id.llcallphone, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // item is the row bound in this convert call, and every bind replaces the
                // listener, so a reused holder always reports the phone of the member it currently
                // shows.
                clickPhone.callPhone(item.getPhone());
            }
        });
    }
}
