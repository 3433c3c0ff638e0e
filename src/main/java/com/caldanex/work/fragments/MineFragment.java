/*
 * Shows the signed-in user's profile and routes taps to the related screens. A visible tab or a
 * pull-to-refresh calls getUserMsg, and show copies the returned user_msg fields into the views.
 * Setting an invite code posts it and, on success, reloads the profile the same way. onViewClicked
 * dispatches clicks by view id.
 */
package com.caldanex.work.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldanex.work.MainActivity;
import com.caldanex.work.R;
import com.caldanex.work.activity.DengjiActivity;
import com.caldanex.work.activity.HYCenterActivity;
import com.caldanex.work.activity.MineGFActivity;
import com.caldanex.work.activity.MyDDActivity;
import com.caldanex.work.activity.MyMessage2Activity;
import com.caldanex.work.activity.MyOrderActivity;
import com.caldanex.work.activity.MyTimActivity;
import com.caldanex.work.activity.PersonPage2Activity;
import com.caldanex.work.activity.QyhhrActivity;
import com.caldanex.work.activity.RWCenterActivity;
import com.caldanex.work.activity.RedPackageActivity;
import com.caldanex.work.activity.TixianActivity;
import com.caldanex.work.activity.YXiangLActivity;
import com.caldanex.work.activity.YaoqingActivity;
import com.caldanex.work.activity.ZMYGActivity;
import com.caldanex.work.base.BaseLazyFragment;
import com.caldanex.work.bean.Response;
import com.caldanex.work.bean.UserInfoBean;
import com.caldanex.work.https.HttpUtils;
import com.caldanex.work.https.onOKJsonHttpResponseHandler;
import com.caldanex.work.my.MyInformationActivity;
import com.caldanex.work.my.MyMessageActivity;
import com.caldanex.work.utils.ApiUtils;
import com.caldanex.work.utils.AppStore;
import com.caldanex.work.utils.MyScrollView;
import com.caldanex.work.utils.PopWindowUtils;
import com.caldanex.work.widget.CircleImageView;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.ButterKnife;
import cz.msebera.android.httpclient.Header;

/** 我的: my profile, level, balance and counts, and the way into each of my screens. */
public class MineFragment extends BaseLazyFragment {
    CircleImageView civHead;
    TextView tvUsername;
    TextView tvGrade;
    TextView tvMoney;
    TextView tvGzNum;
    LinearLayout llVip;
    TextView tvVip;
    TextView tvDay;
    TextView tvFansNum;
    TextView tvDnum;
    TextView tvCash;
    TextView tvCheck;
    TextView txt_sy;
    TextView txt_dd;
    TextView tvIsRealname;
    TextView txt_market;
    TextView txt_tj;
    TextView tvAuthCode;
    ImageView txt_set2;
    RelativeLayout ll_info;
    RelativeLayout ll_top;
    ImageView txt_set;
    TextView txt_name;
    MyScrollView myScrollView;
    SmartRefreshLayout refreshLayout;
    TextView tvHhr;
    TextView tvDt;
    TextView tvZxl;
    TextView tvYxl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binds the view fields before the refresh listener is set, since refreshLayout is null
        // until then.
        ButterKnife.bind(this, view);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull reloads the profile; the callback ends the refresh animation whatever the
                // outcome.
                getUserMsg();
            }
        });
        return view;
    }

    /** The profile loads each time the tab comes into view: in onResume and onHiddenChanged. */
    @Override
    protected void lazyload() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also fires while the fragment is hidden behind another tab. This check skips
        // that case, so only the visible tab loads.
        if (!isHidden()) {
            getUserMsg();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden tab does not call onResume, so the reload happens here; hiding does
        // nothing.
        if (!hidden) {
            getUserMsg();
        }
    }

    private void getUserMsg() {
        ApiUtils.getUserMsg(getActivity(), new ApiUtils.GetUserCallBack() {
            @Override
            public void callBack(UserInfoBean bean) {
                // Called before the null check, so the spinner stops even when bean is null.
                refreshLayout.finishRefresh();
                // isAdded guards against a reply that arrives after the fragment has left its
                // activity, when Glide.with(this) and the views can no longer be used.
                if (bean != null && isAdded()) {
                    show(bean.user_msg);
                }
            }
        });
    }

    private void show(UserInfoBean.UserMsg msg) {
        // A failed avatar load shows the app icon instead.
        Glide.with(this).load(msg.avatar).error(R.mipmap.app_icon).into(civHead);
        tvUsername.setText(msg.nickname);
        txt_name.setText(msg.nickname);
        tvGrade.setText(msg.group_name);
        // The balance string fills both tvMoney and tvCash, just as the nickname fills two views
        // above.
        tvMoney.setText(msg.balance);
        tvCash.setText(msg.balance);
        tvDnum.setText(msg.beans);
        tvGzNum.setText(msg.follow_num);
        tvFansNum.setText(msg.fans_num);
        tvDt.setText(msg.dynamic_num);
        tvHhr.setText(msg.team_num);
        tvZxl.setText(msg.zxl);
        tvYxl.setText(msg.yxl);
        // The prefix is joined as text, so a null invite code shows as 邀请码：null.
        tvAuthCode.setText("邀请码：" + msg.invite_code);
        // Only the exact string "Y" counts as verified; "N", "y", empty or null all show 未实名.
        tvIsRealname.setText("Y".equals(msg.is_realname) ? "已实名" : "未实名");
        // When is_svip is "Y", the day label shows 到期： plus svip_date. Otherwise it is cleared to
        // empty, so no stale date from an earlier load remains.
        boolean svip = "Y".equals(msg.is_svip);
        tvVip.setText(svip ? "SVIP" : "开通SVIP");
        tvDay.setText(svip ? "到期：" + msg.svip_date : "");
    }

    /** Saves my own invite code, then shows it. */
    private void setInviteCode(String code) {
        RequestParams params = new RequestParams();
        params.put("invite_code", code);
        // Only invite_code is put here; HttpUtils.post adds the saved token because the path
        // contains /app.php.
        HttpUtils.post("http://api.example//app.php/User/setInviteCode", params, new onOKJsonHttpResponseHandler<Object>(new TypeToken<Response<Object>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<Object> response) {
                // The server's message is shown whether or not the save succeeded.
                showToast(response.getMsg());
                if (response.isSuccess()) {
                    // Success reloads the whole profile, so tvAuthCode shows the code as stored
                    // rather than the typed value.
                    getUserMsg();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Every transport failure, whatever its status, gets the same generic toast.
                showToast("网络错误");
            }
        });
    }

    public void onViewClicked(View view) {
        // Ids not listed fall through and do nothing.
        switch (view.getId()) {
            case R.id.civ_head:
            // The avatar and the dynamics row both open the same page.
            case R.id.ll_dongtai:
                openActivity(PersonPage2Activity.class);
                break;
            case R.id.txt_sy:
                openActivity(RedPackageActivity.class);
                break;
            case R.id.txt_dd:
                openActivity(MyOrderActivity.class);
                break;
            case R.id.txt_market:
                startActivity(new Intent(context, MainActivity.class).putExtra("type", 1));
                break;
            case R.id.txt_tj:
                openActivity(YaoqingActivity.class);
                break;
            case R.id.txt_set:
            case R.id.txt_set2:
            // Three different ids lead to the same settings screen.
            case R.id.tvSet:
                openActivity(MyInformationActivity.class);
                break;
            case R.id.tvqyhhr:
                openActivity(QyhhrActivity.class);
                break;
            case R.id.llzxl:
                openActivity(ZMYGActivity.class);
                break;
            case R.id.llGz:
                // Follows and fans both open MineGFActivity; the type extra, 我的关注 or 我的粉丝, is the
                // only difference between them.
                startActivity(new Intent(context, MineGFActivity.class).putExtra("type", "我的关注"));
                break;
            case R.id.llFs:
                startActivity(new Intent(context, MineGFActivity.class).putExtra("type", "我的粉丝"));
                break;
            case R.id.llHhr:
                openActivity(MyTimActivity.class);
                break;
            case R.id.lldengji:
                openActivity(DengjiActivity.class);
                break;
            case R.id.rl_gfgg:
                openActivity(MyMessageActivity.class);
                break;
            case R.id.rl_dd:
                openActivity(MyDDActivity.class);
                break;
            case R.id.hy_center:
                openActivity(HYCenterActivity.class);
                break;
            case R.id.rlyuer:
                openActivity(TixianActivity.class);
                break;
            case R.id.ll_yxl:
                openActivity(YXiangLActivity.class);
                break;
            case R.id.tv_bzzx:
                openActivity(MyMessage2Activity.class);
                break;
            case R.id.rl_sc:
                // The shared AppStore.current is set before the start, so it is already 2 when
                // MainActivity receives type 3.
                AppStore.current = 2;
                startActivity(new Intent(context, MainActivity.class).putExtra("type", 3));
                break;
            case R.id.rl_pl:
                openActivity(RWCenterActivity.class);
                break;
            case R.id.tvSetCode:
                // The popup hands back the typed code, which setInviteCode posts with no local
                // check first.
                PopWindowUtils.showCenterZDYYQM(getActivity(), new PopWindowUtils.CallBack() {
                    @Override
                    public void onSelect(String code) {
                        setInviteCode(code);
                    }
                });
                break;
        }
    }
}
