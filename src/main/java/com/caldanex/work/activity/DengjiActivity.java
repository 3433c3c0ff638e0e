/*
 * Shows the membership level list and the user's progress toward the next level. On start and on
 * each pull-to-refresh, GetGroupList posts for the level list and refills the list shared with the
 * adapter. It then picks two entries by matching the stored user's group_id: data, the user's own
 * level, and data2, the level to reach or recover to. initDataUI fills the counters, percentages
 * and seek bar from those two fields, and the recovery button reads them again to build its
 * confirmation popup before RecoveryLevel posts the request. Level numbers shown to the user are
 * the entry id minus 2.
 */
package com.caldanex.work.activity;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldanex.work.R;
import com.caldanex.work.adapter.AdapterDengji;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.bean.GetGroupBean;
import com.caldanex.work.https.HttpUtils;
import com.caldanex.work.utils.AppStore;
import com.caldanex.work.utils.BigDecimalUtils;
import com.caldanex.work.utils.PopWindowUtils;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DengjiActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.sb)
    SeekBar sb;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.tvGroupId)
    TextView tvGroupId;
    @BindView(R.id.tvHhr)
    TextView tvHhr;
    @BindView(R.id.tvYxl)
    TextView tvYxl;
    @BindView(R.id.tvHhr2)
    TextView tvHhr2;
    @BindView(R.id.tvYxl2)
    TextView tvYxl2;
    @BindView(R.id.tvHpercent)
    TextView tvHpercent;
    @BindView(R.id.tvYpercent)
    TextView tvYpercent;
    @BindView(R.id.ivVtext)
    ImageView ivVtext;
    @BindView(R.id.btnHf)
    Button btnHf;

    /**
     * A single list instance is handed to the adapter, so refreshes clear and refill it in place
     * rather than replacing it, and notifyDataSetChanged then sees the new rows.
     */
    private List<GetGroupBean.DataBean.ListBean> groups = new ArrayList<>();
    private AdapterDengji adapterDengji;
    /**
     * Five fixed reward descriptions, passed to the adapter together with the level list.
     */
    private String[] rewardTexts = {"自购或分享商品获得115%佣金，一二级额外奖励16%、6%"
            , "自购或分享商品获得130%佣金，一二级额外奖励17%、7%"
            , "购或分享商品获得145%佣金，一二级额外奖励18%、8%"
            , "自购或分享商品获得160%佣金，一二级额外奖励19%、9%"
            , "自购或分享商品获得175%佣金，一二级额外奖励20%、10%",};

    @Override
    protected void initUI() {
        // The layout must be set before ButterKnife.bind, because binding searches the window's
        // decor view for every annotated id.
        setContentView(R.layout.activity_dengji);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("等级介绍");
    }

    @Override
    protected void initData() {
        // Relies on initUI having already bound rlvItem and nsv.
        rlvItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off, so the list scrolls with the outer NestedScrollView instead of
        // on its own.
        rlvItem.setNestedScrollingEnabled(false);
        adapterDengji = new AdapterDengji(this, R.layout.item_dengji, groups, rewardTexts);
        rlvItem.setAdapter(adapterDengji);
        // Returns the outer scroll view to the top once the list is attached.
        nsv.smoothScrollTo(0, 0);
    }

    @Override
    protected void initListener() {
        // Initial fetch; the same call also serves every pull-to-refresh.
        GetGroupList();
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                GetGroupList();
            }
        });
        // The whole level list arrives in one response, so only pull-to-refresh is offered.
        srl.setEnableLoadMore(false);
    }

    @OnClick({R.id.tv_left, R.id.btnHf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btnHf:
                // data is set only when the user's group_id matched a list entry outside groups 1
                // and 2; otherwise there is nothing to recover, and a toast is shown instead of
                // the popup.
                if (data == null) {
                    showToast("您的等级目前无需恢复");
                    return;
                }
                // Shows the current and target levels as id minus 2 (ids 5 and 6 give 3 and 4),
                // plus the target entry's recovery cost; both ids must parse as integers. The
                // callback posts the recovery request whatever isSelected holds.
                PopWindowUtils.showCenterBottom(this, "当前等级:" + (Integer.parseInt(data.getId()) - 2)
                        + "\n可恢复至:" + (Integer.parseInt(data2.getId()) - 2)
                        + "\n需要哆豆:" + data2.getRecovery_level() + "个"
                        , false, new PopWindowUtils.ClickCallBack() {
                            @Override
                            public void onSelect(boolean isSelected) {
                                RecoveryLevel();
                            }
                        });
                break;
        }
    }

    /**
     * Assigned only inside GetGroupList and never reset there, so each keeps its earlier value
     * when a new response does not assign it.
     */
    private GetGroupBean.DataBean.ListBean data, data2;

    public void GetGroupList() {
        HttpUtils.post("http://api.example//app.php/UserGroup/getGroupList", new RequestParams(), new AsyncHttpResponseHandler() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Stops the refresh spinner before parsing, so it ends even if the parsing below
                // throws.
                srl.finishRefresh();
                String res = new String(responseBody);
                Log.e("GetGroupList", res);
                try {
                    // Any exception from parsing or from the view updates below is caught and only
                    // printed, which stops processing at that point.
                    GetGroupBean getGroupBean = new Gson().fromJson(res, GetGroupBean.class);
                    // Code 0 means success; any other code shows the server's msg.
                    if (getGroupBean.getCode() == 0) {
                        groups.clear();
                        groups.addAll(getGroupBean.getData().getList());
                        adapterDengji.notifyDataSetChanged();
                        // Runs once per entry, but the first two branches ignore i: for group 1 or
                        // 2 every pass sets the same texts and takes the first entry as data2.
                        for (int i = 0; i < getGroupBean.getData().getList().size(); i++) {
                            if (AppStore.userInfoBean.user_msg.group_id.equals("1")) {
                                tvGroupId.setText("未认证");
                                tvGroupId.setBackgroundResource(R.drawable.circle_jianbian_gray_30);
                                data2 = getGroupBean.getData().getList().get(0);
                                ivVtext.setImageResource(R.mipmap.vip1);
                            } else if (AppStore.userInfoBean.user_msg.group_id.equals("2")) {
                                tvGroupId.setText("已认证");
                                tvGroupId.setBackgroundResource(R.drawable.circle_jianbian_30);
                                data2 = getGroupBean.getData().getList().get(0);
                                ivVtext.setImageResource(R.mipmap.vip1);
                            } else if (AppStore.userInfoBean.user_msg.group_id.equals(getGroupBean.getData().getList().get(i).getId())) {
                                tvGroupId.setBackgroundResource(R.mipmap.icon_vip_bg);
                                data = getGroupBean.getData().getList().get(i);
                                // The level is group_id minus 2; below 5 the target is the next
                                // entry. Example: group_id "4" gives level 2, so data2 is entry
                                // i+1 and the image is vip2.
                                if ((Integer.parseInt(AppStore.userInfoBean.user_msg.group_id) - 2) < 5) {
                                    data2 = getGroupBean.getData().getList().get(i + 1);
                                    switch (Integer.parseInt(AppStore.userInfoBean.user_msg.group_id) - 2) {
                                        case 1:
                                        // Levels 0 and 1 share the first image; any unlisted
                                        // value, such as a negative level, falls through to vip5.
                                        case 0:
                                            ivVtext.setImageResource(R.mipmap.vip1);
                                            break;
                                        case 2:
                                            ivVtext.setImageResource(R.mipmap.vip2);
                                            break;
                                        case 3:
                                            ivVtext.setImageResource(R.mipmap.vip3);
                                            break;
                                        case 4:
                                            ivVtext.setImageResource(R.mipmap.vip4);
                                            break;
                                        default:
                                            ivVtext.setImageResource(R.mipmap.vip5);
                                            break;
                                    }
                                } else if ((Integer.parseInt(AppStore.userInfoBean.user_msg.group_id) - 2) == 5) {
                                    data2 = getGroupBean.getData().getList().get(i);
                                    ivVtext.setImageResource(R.mipmap.vip5);
                                }
                            }
                        }
                        // Runs after the loop, and only for a successful response.
                        initDataUI();
                    } else showToast(getGroupBean.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Failure also stops the spinner and shows the throwable's message as a toast.
                srl.finishRefresh();
                Log.e("GetGroupList", "error：" + new Gson().toJson(responseBody));
                showToast(error.getMessage());
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void initDataUI() {
        //当前等级
        if (data != null) {
            // Level 5 hides the recovery button; nothing here makes it visible again.
            if ((Integer.parseInt(data.getId()) - 2) == 5) {
                btnHf.setVisibility(View.GONE);
            }
            // Replaces any text the loop put here with the bare level number.
            tvGroupId.setText((Integer.parseInt(data.getId()) - 2) + "");

            //当前值
            tvHhr.setText("当前合伙人：" + data.getReferrer_num());
            tvYxl.setText("当前影响力：" + data.getUpgrade_effectnum());

            //升级值
            if (data2 != null) {
                tvHhr2.setText("合伙人" + "≥" + data2.getReferrer_num());
                tvYxl2.setText("影响力" + "≥" + data2.getUpgrade_effectnum());

                // Each percentage compares a current count against the target's threshold through
                // BigDecimalUtils.getPercent; the string values must parse as floats.
                int percent1 = BigDecimalUtils.getPercent(Float.parseFloat(data.getReferrer_num()), Float.parseFloat(data2.getReferrer_num()));
                int percent2 = BigDecimalUtils.getPercent(Float.parseFloat(data.getUpgrade_effectnum()), Float.parseFloat(data2.getUpgrade_effectnum()));
                tvHpercent.setText(percent1 + "%");
                tvYpercent.setText(percent2 + "%");
                // The bar shows the integer mean of both percentages, so 40 and 81 give 121 / 2 =
                // 60.
                sb.setProgress((percent1 + percent2) / 2);
            } else {
                // Without a target, the thresholds read 0 and progress is shown as complete.
                tvHhr2.setText("合伙人" + "≥" + 0);
                tvYxl2.setText("影响力" + "≥" + 0);
                tvHpercent.setText(100 + "%");
                tvYpercent.setText(100 + "%");
                sb.setProgress(100);
            }
        } else {
            // No matched level: counts and progress are shown as zero, with data2's thresholds as
            // the goal.
            tvHhr.setText("当前合伙人：" + 0);
            tvYxl.setText("当前影响力：" + 0);

            tvHhr2.setText("合伙人" + "≥" + data2.getReferrer_num());
            tvYxl2.setText("影响力" + "≥" + data2.getUpgrade_effectnum());

            tvHpercent.setText(0 + "%");
            tvYpercent.setText(0 + "%");
            sb.setProgress(0);
        }
    }

    /**
     * 等级恢复
     */
    public void RecoveryLevel() {
        // Sends no parameters of its own; on success it shows the server's msg but does not reload
        // the level list.
        HttpUtils.post("http://api.example//app.php/UserGroup/recoveryLevel", new RequestParams(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String res = new String(responseBody);
                Log.e("RecoveryLevel", res);
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    showToast(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }
}
