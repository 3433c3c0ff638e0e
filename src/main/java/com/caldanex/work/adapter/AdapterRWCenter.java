/*
 * Renders the task-center list, choosing each button's behavior by row position rather than by
 * item data. Each TaskBean supplies an icon resource, title, description, default button text and
 * a type, where "Y" means done. The type picks a grey or red button. The position switch then
 * replaces the text with done or to-do wording and, for unfinished tasks only, attaches
 * navigation. Targets are MainActivity (some with type 3 or an AppStore.current value),
 * YaoqingActivity, FabuActivity, or a popup that leads to CreateRedActivity. The order of the
 * caller's list must therefore match positions 0 to 7.
 */
package com.caldanex.work.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldanex.work.MainActivity;
import com.caldanex.work.R;
import com.caldanex.work.activity.CreateRedActivity;
import com.caldanex.work.activity.FabuActivity;
import com.caldanex.work.activity.YaoqingActivity;
import com.caldanex.work.bean.TaskBean;
import com.caldanex.work.utils.AppStore;
import com.caldanex.work.utils.PopWindowUtils;

import java.util.List;

public class AdapterRWCenter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {
    /**
     * This is an Activity because case 3 passes it to PopWindowUtils.showHongbaoImg.
     */
    private Activity context;

    public AdapterRWCenter(Activity context, int layoutResId, @Nullable List<TaskBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean item) {
        // getIcon is used directly as a drawable resource id.
        helper.setImageResource(R.id.civHead, item.getIcon());
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvContent, item.getContent());
        // This default text stays for position 5 and for positions past 7, where the switch sets
        // no wording.
        helper.setText(R.id.tvButtom, item.getBtntext());
        // getType must be non-null. Only an exact "Y" gets the grey done style, and any other
        // value is treated as unfinished.
        if (item.getType().equals("Y")) {
            helper.setBackgroundRes(R.id.tvButtom, R.drawable.circle_gray2_30);
        } else {
            helper.setBackgroundRes(R.id.tvButtom, R.drawable.circle_red_30);
        }
        // Each case attaches a click listener only in the unfinished branch, so finished tasks
        // have no button action here; the one a reused or earlier bind attached is removed first.
        helper.setOnClickListener(R.id.tvButtom, null);
        // Cases are keyed on the holder's position, so reordering the data changes which action
        // each row gets.
        switch (helper.getPosition()) {
            // Positions 0 and 1 share the same share behavior.
            case 0:
            case 1:
                if (item.getType().equals("Y")) {
                    helper.setText(R.id.tvButtom, "已分享");
                } else {
                    helper.setText(R.id.tvButtom, "去分享");
                    helper.setOnClickListener(R.id.tvButtom, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The shared AppStore.current field is set to 2 before MainActivity
                            // starts with extra type 3.
                            AppStore.current = 2;
                            mContext.startActivity(new Intent(mContext, MainActivity.class).putExtra("type", 3));
                        }
                    });
                }
                break;
            case 2:
                if (item.getType().equals("Y")) {

                    helper.setText(R.id.tvButtom, "已邀请");
                } else {
                    helper.setText(R.id.tvButtom, "去邀请");
                    helper.setOnClickListener(R.id.tvButtom, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mContext.startActivity(new Intent(mContext, YaoqingActivity.class));
                        }
                    });
                }
                break;
            case 3:
                if (item.getType().equals("Y")) {
                    helper.setText(R.id.tvButtom, "已发布");
                } else {
                    helper.setText(R.id.tvButtom, "去发布");
                    helper.setOnClickListener(R.id.tvButtom, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The popup opens first. CreateRedActivity starts only from its
                            // onSelect callback, whatever string that passes.
                            PopWindowUtils.showHongbaoImg(context, new PopWindowUtils.CallBack() {
                                @Override
                                public void onSelect(String select) {
                                    mContext.startActivity(new Intent(mContext, CreateRedActivity.class));
                                }
                            });
                        }
                    });
                }
                break;
            case 4:
                if (item.getType().equals("Y")) {
                    helper.setText(R.id.tvButtom, "已发布");
                } else {
                    helper.setText(R.id.tvButtom, "去发布");
                    helper.setOnClickListener(R.id.tvButtom, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mContext.startActivity(new Intent(mContext, FabuActivity.class));
                        }
                    });
                }
                break;
            // Case 5 keeps the item's own button text. It attaches a click only when type is
            // exactly "N", setting AppStore.current to 1 and opening MainActivity without extras.
            case 5:
                if (item.getType().equals("N"))
                    helper.setOnClickListener(R.id.tvButtom, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppStore.current = 1;
                            mContext.startActivity(new Intent(mContext, MainActivity.class));
                        }
                    });
                break;
            // Cases 6 and 7 use their own wording but navigate exactly like the share rows:
            // MainActivity with type 3.
            case 6:
                if (item.getType().equals("Y")) {
                    helper.setText(R.id.tvButtom, "已关注");
                } else {
                    helper.setText(R.id.tvButtom, "去关注");
                    helper.setOnClickListener(R.id.tvButtom, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mContext.startActivity(new Intent(mContext, MainActivity.class).putExtra("type", 3));
                        }
                    });
                }
                break;
            case 7:
                if (item.getType().equals("Y")) {
                    helper.setText(R.id.tvButtom, "已发布");
                } else {
                    helper.setText(R.id.tvButtom, "去发布");
                    helper.setOnClickListener(R.id.tvButtom, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mContext.startActivity(new Intent(mContext, MainActivity.class).putExtra("type", 3));
                        }
                    });
                }
                // Positions beyond 7 get no wording change and, after the reset above, no click
                // action.
                break;

        }
    }
}
