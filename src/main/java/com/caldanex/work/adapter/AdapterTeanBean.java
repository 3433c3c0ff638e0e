/*
 * Binds team member cards: avatar, decoded name, phone, registration date, partner, influence and
 * execution figures, a sex icon, and a level from 1 to 5 derived from the group id. Tapping the
 * call row passes the member's phone to the ClickPhone given at construction, and the adapter
 * itself never dials.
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
import com.caldanex.work.bean.TeamEntity;
import com.caldanex.work.utils.AppStore;
import com.caldanex.work.widget.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class AdapterTeanBean extends BaseQuickAdapter<TeamEntity, BaseViewHolder> {
    private Context context;
    private ClickPhone clickPhone;

    public AdapterTeanBean(Context context, int layoutResId, @Nullable List<TeamEntity> data, ClickPhone clickPhone) {
        super(layoutResId, data);
        this.context = context;
        this.clickPhone = clickPhone;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TeamEntity item) {


        // The avatar is loaded exactly as given, with no host prefix. Load errors show the app
        // icon.
        Glide.with(mContext)
                .load(item.getAvatar())
                .asBitmap()
                .error(R.mipmap.app_icon)
                .into((CircleImageView) helper.getView(R.id.civHead2));

        try {
            helper.setText(R.id.tvName, URLDecoder.decode(item.getName(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tvPhone, "手机号:" + item.getPhone());
        // A null registration time throws NullPointerException at split, which is caught to hide
        // the date. Otherwise only the part before the first space is shown.
        try {
            helper.setVisible(R.id.tvTime, true);
            helper.setText(R.id.tvTime, item.getRegister_time().split(" ")[0]);
        } catch (NullPointerException e) {
            helper.setVisible(R.id.tvTime, false);
        }

        helper.setText(R.id.tvhhr, item.getReferrer_num() + "\n总合伙人");

        helper.setText(R.id.tvyyl, item.getEffect() + "\n影响力");

        // getZxl must be non-null; the string "false" displays as "0.0".
        helper.setText(R.id.tvfs, item.getZxl().equals("false") ? "0.0\n执行力":item.getZxl()+ "\n执行力");
        // setGone's flag means visible, so an empty sex hides the icon. "1" selects icon_sex1, and
        // any other non-empty value selects icon_sex0.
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
        // The level is group_id minus 2, mapped to 1–5. For example, "2" gives 0, shown as "1";
        // "5" gives 3, shown as "4"; "9" gives 7, which takes the else branch and shows "5"; "1"
        // gives -1, which hits default and shows "5". group_id must parse as an int, or
        // NumberFormatException is thrown.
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
        } else {
            if (Integer.parseInt(item.getGroup_id()) - 2 >= 5) {
                helper.setText(R.id.tvDengji, "5");
            }
        }

        // clickPhone must be non-null by the time of a tap. The listener is reattached on every
        // bind so it uses the current row's phone.
        helper.setOnClickListener(R.id.llcallphone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPhone.callPhone(item.getPhone());
            }
        });

    }

    public interface ClickPhone {
        public void callPhone(String phone);
    }

}
