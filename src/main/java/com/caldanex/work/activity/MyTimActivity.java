/*
 * Shows the signed-in user's team screen: the referrer's card, first- and second-level member
 * counts, and member lists behind three tabs. getTeamList fetches the team data on start, on
 * pull-to-refresh and after a successful referrer bind, stores it in datasData and, when a
 * referrer exists, fills the header and calls initAdapter. initAdapter clears and refills the list
 * fields in place and notifies the three tab adapters. The selected tab is tracked in type, and
 * the phone search filters entityList into entityList2, shown in rlvItem2. getTeamList is started
 * in initData before the adapters are built, but initAdapter, reached from its success callback,
 * needs them to exist.
 */
package com.caldanex.work.activity;

import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caldanex.work.R;
import com.caldanex.work.adapter.AdapterTeanBean;
import com.caldanex.work.adapter.AdapterTeanBean1;
import com.caldanex.work.adapter.AdapterTeanBean2;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.bean.Response;
import com.caldanex.work.bean.TeamBean;
import com.caldanex.work.bean.TeamEntity;
import com.caldanex.work.https.HttpUtils;
import com.caldanex.work.https.onOKJsonHttpResponseHandler;
import com.caldanex.work.utils.PopWindowUtils;
import com.caldanex.work.widget.CircleImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import cz.msebera.android.httpclient.Header;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的团队
 */
public class MyTimActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb11)
    TextView rb11;
    @BindView(R.id.rb22)
    TextView rb22;
    @BindView(R.id.rb33)
    TextView rb33;
    @BindView(R.id.civHead)
    CircleImageView civHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDenji)
    TextView tvDenji;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvhhr)
    TextView tvhhr;
    @BindView(R.id.tvyjhhr)
    TextView tvyjhhr;
    @BindView(R.id.tvejhhr)
    TextView tvejhhr;
    @BindView(R.id.tvfs)
    TextView tvfs;
    @BindView(R.id.rlvItem2)
    RecyclerView rlvItem2;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.etSearchPhone)
    EditText etSearchPhone;
    @BindView(R.id.rg2)
    LinearLayout rg2;
    @BindView(R.id.fix_scol)
    NestedScrollView myScrollView;
    @BindView(R.id.ll_call_phone)
    LinearLayout ll_call_phone;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout rl;
    @BindView(R.id.rlDetail)
    RelativeLayout rlDetail;
    @BindView(R.id.btnBind)
    RelativeLayout btnBind;
    /**
     * Adapter for the third tab, over teamlist2Beans.
     */
    private AdapterTeanBean2 teanBean2;
    /**
     * Adapter for the second tab, over teamlist1Beans.
     */
    private AdapterTeanBean1 teanBean1;
    /**
     * Adapter for the first tab, over entityList, which holds both member levels.
     */
    private AdapterTeanBean adapterTeanBean;
    /**
     * Adapter for rlvItem2, which shows search results from entityList2.
     */
    private AdapterTeanBean adapterTeanBean2;
    /**
     * First-level members followed by second-level members, rebuilt by initAdapter; the search
     * filter reads from it.
     */
    private List<TeamEntity> entityList = new ArrayList<>();
    /**
     * Members of entityList whose phone contains the search text; it changes only while type is 0.
     */
    private List<TeamEntity> entityList2 = new ArrayList<>();
    /**
     * Last successful team response; null until the first success, and initAdapter and the
     * call-referrer click both return early while it is null.
     */
    private TeamBean datasData;
    private List<TeamBean.Teamlist1Bean> teamlist1Beans = new ArrayList<>();
    private List<TeamBean.Teamlist2Bean> teamlist2Beans = new ArrayList<>();
    /**
     * Selected tab: 0, 1 or 2 for rb1, rb2 or rb3. The search filter reads it, and only the radio
     * group listener sets it.
     */
    private int type = 0;

    @Override
    protected void initUI() {
        // The layout must be set before ButterKnife.bind, because binding looks the annotated
        // views up in the content view.
        setContentView(R.layout.activity_my_tim);
        ButterKnife.bind(this);

        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("我的团队");
    }

    @Override
    protected void initData() {
        // The first tab starts out selected, so its label is red and the others use the unselected
        // colour.
        rb11.setTextColor(getResources().getColor(R.color.red));
        rb22.setTextColor(getResources().getColor(R.color.bleak));
        rb33.setTextColor(getResources().getColor(R.color.bleak));
        getTeamList();

        rlvItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlvItem2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Turning off the lists' own nested scrolling stops them from scrolling apart from the
        // rest of the page.
        rlvItem.setNestedScrollingEnabled(false);
        rlvItem2.setNestedScrollingEnabled(false);
        // Each of the four adapters gets the same phone callback: an empty number shows an error
        // toast and stops there, and any other number opens the call dialog.
        adapterTeanBean = new AdapterTeanBean(this, R.layout.item_team_view, entityList, new AdapterTeanBean.ClickPhone() {

            @Override
            public void callPhone(String phone) {
                if (TextUtils.isEmpty(phone)) {
                    showToast("号码有误");
                    return;
                }
                showCallDialog("立即拨打电话", phone);
            }
        });
        adapterTeanBean2 = new AdapterTeanBean(this, R.layout.item_team_view, entityList2, new AdapterTeanBean.ClickPhone() {

            @Override
            public void callPhone(String phone) {
                if (TextUtils.isEmpty(phone)) {
                    showToast("号码有误");
                    return;
                }
                showCallDialog("立即拨打电话", phone);
            }
        });
        teanBean1 = new AdapterTeanBean1(this, R.layout.item_team_view, teamlist1Beans, new AdapterTeanBean1.ClickPhone() {

            @Override
            public void callPhone(String phone) {
                if (TextUtils.isEmpty(phone)) {
                    showToast("号码有误");
                    return;
                }
                showCallDialog("立即拨打电话", phone);
            }
        });

        teanBean2 = new AdapterTeanBean2(this, R.layout.item_team_view, teamlist2Beans, new AdapterTeanBean2.clickPhone() {

            @Override
            public void callPhone(String phone) {
                if (TextUtils.isEmpty(phone)) {
                    showToast("号码有误");
                    return;
                }
                showCallDialog("立即拨打电话", phone);
            }
        });
        // rlvItem shows the active tab's adapter and rlvItem2 shows the search results; the tab
        // handlers later swap rlvItem's adapter.
        rlvItem.setAdapter(adapterTeanBean);
        rlvItem2.setAdapter(adapterTeanBean2);
        etSearchPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Log.e("charSequence:", charSequence.toString());

                // Clearing the search rebuilds the full list from datasData; before a team load
                // has succeeded there is nothing to rebuild.
                if (TextUtils.isEmpty(charSequence.toString())) {
                    // An empty query brings back the tab list and hides the results list.
                    rlvItem.setVisibility(View.VISIBLE);
                    rlvItem2.setVisibility(View.GONE);
                    initAdapter();
                } else {
                    // A non-empty query hides the tab list and shows rlvItem2 instead.
                    rlvItem.setVisibility(View.GONE);
                    rlvItem2.setVisibility(View.VISIBLE);
                    // Only type 0 filters; for types 1 and 2 entityList2 keeps whatever it held
                    // before, and rlvItem2 shows that.
                    switch (type) {
                        case 0:
                            entityList2.clear();
                            for (int j = 0; j < entityList.size(); j++) {
                                Log.e("charSequence:", charSequence.toString() + "///////////");
                                // Substring match on the phone, so typing "138" keeps a member
                                // whose phone is "13812345678" and drops one with "13912345678".
                                if (entityList.get(j).getPhone().indexOf(charSequence.toString()) != -1) {
                                    entityList2.add(entityList.get(j));
                                    Log.e("charSequence:", charSequence.toString() + "///////////"+entityList.get(j).getPhone());

                                }
                            }
                            // Only adapterTeanBean2 is notified, because only entityList2 changed.
                            adapterTeanBean2.notifyDataSetChanged();
                            break;
                        case 2:
                            break;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initListener() {
        // The single place where type is set; the label clicks in onViewClicked reach it through
        // rg.check.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        rlvItem.setAdapter(adapterTeanBean);
                        rb11.setTextColor(getResources().getColor(R.color.red));
                        rb22.setTextColor(getResources().getColor(R.color.bleak));
                        rb33.setTextColor(getResources().getColor(R.color.bleak));
                        // type follows the tab so the search filter knows which data is on screen.
                        type = 0;
                        break;
                    case R.id.rb2:
                        rlvItem.setAdapter(teanBean1);
                        rb11.setTextColor(getResources().getColor(R.color.bleak));
                        rb22.setTextColor(getResources().getColor(R.color.red));
                        rb33.setTextColor(getResources().getColor(R.color.bleak));
                        type = 1;
                        break;
                    case R.id.rb3:
                        rlvItem.setAdapter(teanBean2);
                        rb11.setTextColor(getResources().getColor(R.color.bleak));
                        rb22.setTextColor(getResources().getColor(R.color.bleak));
                        rb33.setTextColor(getResources().getColor(R.color.red));
                        type = 2;
                        break;
                }

            }
        });

        // Pull-to-refresh reloads everything; getTeamList's callbacks end the refresh animation on
        // both success and failure.
        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getTeamList();
            }
        });
        // Load-more is turned off, and the listener only ends the load, so the list is never
        // paged.
        rl.setEnableLoadMore(false);
        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                rl.finishLoadMore();
            }
        });
    }

    /**
     * The tab labels rb11, rb22 and rb33 are TextViews separate from the radio buttons, so a tap
     * on one sets the colours and adapter itself and then checks the matching radio button.
     */
    @OnClick({R.id.btnBind, R.id.ll_call_phone, R.id.rb11, R.id.rb22, R.id.rb33, R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBind:
                // The referrer code from the popup is posted only when it is not empty.
                PopWindowUtils.showBindReferrer(MyTimActivity.this, new PopWindowUtils.CallBack() {
                    @Override
                    public void onSelect(String code) {
                        if (!TextUtils.isEmpty(code)) {
                            BindingReferrer(code);
                        }
                    }
                });
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.ll_call_phone:
                // The referrer's phone comes from the last loaded response, so taps before the
                // first successful load are ignored.
                if (datasData == null) {
                    return;
                }
                showCallDialog("立即拨打电话", datasData.getReferrer_name().getPhone());
                break;
            case R.id.rb11:
                rb11.setTextColor(getResources().getColor(R.color.red));
                rb22.setTextColor(getResources().getColor(R.color.bleak));
                rb33.setTextColor(getResources().getColor(R.color.bleak));
                rlvItem.setAdapter(adapterTeanBean);
                // rg.check fires onCheckedChanged when the checked button changes, and that
                // listener repeats the colour and adapter work and updates type.
                rg.check(R.id.rb1);
                break;
            case R.id.rb22:
                rb11.setTextColor(getResources().getColor(R.color.bleak));
                rb22.setTextColor(getResources().getColor(R.color.red));
                rb33.setTextColor(getResources().getColor(R.color.bleak));
                rlvItem.setAdapter(teanBean1);
                rg.check(R.id.rb2);
                break;
            case R.id.rb33:
                rb11.setTextColor(getResources().getColor(R.color.bleak));
                rb22.setTextColor(getResources().getColor(R.color.bleak));
                rb33.setTextColor(getResources().getColor(R.color.red));
                rlvItem.setAdapter(teanBean2);
                rg.check(R.id.rb3);
                break;
        }

    }

    /**
     * 绑定推荐人
     */
    private void BindingReferrer(String code) {
        // Sends the entered code as referrer_code; the reply is parsed as JSON by hand rather than
        // through the typed handler getTeamList uses.
        RequestParams params = new RequestParams();
        params.put("referrer_code", code);
        HttpUtils.post("http://teamapp.example//app.php/User/bindingReferrer", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body is decoded with the platform default charset.
                String res = new String(responseBody);
                Log.e("BindingReferrer", res);
                try {
                    JSONObject object = new JSONObject(res);
                    String code = object.optString("code");
                    String msg = object.optString("msg");
                    showToast(msg);
                    // The server's message is shown whatever the outcome, but the team data is
                    // reloaded only when code is "0", so the referrer card appears after a bind.
                    if ("0".equalsIgnoreCase(code)) {
                        getTeamList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    private void getTeamList() {
        // The response is parsed into Response<TeamBean>; the loading dialog is shown in onStart
        // and closed in onFinish, around both outcomes.
        HttpUtils.post("http://teamapp.example//app.php?c=User&a=getTeamList", new RequestParams(), new onOKJsonHttpResponseHandler<TeamBean>(new TypeToken<Response<TeamBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable error) {
                // The refresh animation is stopped before the toast, so a failed pull-to-refresh
                // does not keep spinning.
                rl.finishRefresh();
                showToast(error.getMessage());

            }

            @Override
            public void onSuccess(int code, Response<TeamBean> response) {
                Log.e("GET_GETTEAMLIST_NEW", new Gson().toJson(response.getData()));

                rl.finishRefresh();
                try {

                    // A response that is not a success only shows its message, and datasData and
                    // the lists keep their previous contents.
                    if (response.isSuccess()) {
                        datasData = response.getData();
                        // Without a referrer the detail card is hidden and the bind button shown,
                        // and the member lists are not rebuilt in this branch.
                        if (datasData.getReferrer_name() == null) {
                            rlDetail.setVisibility(View.GONE);
                            btnBind.setVisibility(View.VISIBLE);
                        } else {

                            entityList.clear();
                            teamlist1Beans.clear();
                            teamlist2Beans.clear();
                            rlDetail.setVisibility(View.VISIBLE);
                            btnBind.setVisibility(View.GONE);

                            // Each header figure is the number followed by a label on a second
                            // line.
                            tvhhr.setText(datasData.getReferrer_num() + "\n我的合伙人");
                            // The count is cast to int before being joined, so it shows without a
                            // decimal part.
                            tvyjhhr.setText((int) datasData.getTeam1_num() + "\n一级合伙人");
                            tvejhhr.setText((int) datasData.getTeam2_num() + "\n二级合伙人");
                            // If the avatar fails to load, the app icon is drawn in its place.
                            Glide.with(MyTimActivity.this).load(datasData.getReferrer_name().getAvatar()).asBitmap().error(R.mipmap.app_icon).into(civHead);

                            // The nickname arrives URL-encoded and is decoded as UTF-8 before
                            // display.
                            tvName.setText(URLDecoder.decode(datasData.getReferrer_name().getNickname(), "UTF-8"));

                            // A group id that does not parse throws, and the catch below skips the
                            // rest of the header and the list rebuild.
                            int groupId = Integer.parseInt(datasData.getReferrer_name().getGroup_id());//用户等级

                            // The shown level is groupId minus 2, banded: group 2 or 3 shows "1",
                            // 4 shows "2", 5 shows "3" and 6 shows "4". A group below 2, such as 1
                            // (offset -1), falls to the default and shows "5".
                            if (groupId - 2 < 5) {//按用户组显示等级
                                switch (groupId - 2) {
                                    case 0:
                                    case 1:
                                        tvDenji.setText("1");
                                        break;
                                    case 2:
                                        tvDenji.setText("2");
                                        break;
                                    case 3:
                                        tvDenji.setText("3");
                                        break;
                                    case 4:
                                        tvDenji.setText("4");
                                        break;
                                    default:
                                        tvDenji.setText("5");
                                        break;
                                }
                            } else {
                                // Group 7 (offset 5) shows "5"; for any higher group the level
                                // text is not set here.
                                if (groupId - 2 == 5) {
                                    tvDenji.setText("5");
                                }
                            }

                            // Only the part of the registration time before the first space is
                            // shown, so a value "D T" becomes "D".
                            tvTime.setText(datasData.getReferrer_name().getRegister_time().split(" ")[0]);
                            tvPhone.setText("手机号" + datasData.getReferrer_name().getPhone());
                            // The header is filled before the member lists are rebuilt from the
                            // same response.
                            initAdapter();
                        }
                    } else {
                        showToast(response.getMsg());

                    }
                } catch (Exception e) {
                    // Any exception while reading the response is only printed, leaving the views
                    // as far as they were updated.
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }
        });
    }

    /**
     * Does nothing until datasData is set. Builds the combined list: all first-level members, then
     * all second-level ones.
     */
    private void initAdapter() {
        if (datasData == null) {
            return;
        }
        entityList.clear();
        teamlist1Beans.clear();
        teamlist2Beans.clear();

        // Each first-level member is copied field by field into a new TeamEntity, so entityList
        // can hold both levels in one type.
        for (int i = 0; i < datasData.getTeamlist1().size(); i++) {
            TeamEntity teanEntity = new TeamEntity();
            teanEntity.setAvatar(datasData.getTeamlist1().get(i).getAvatar());
            teanEntity.setName(datasData.getTeamlist1().get(i).getName());
            teanEntity.setGroup_id(datasData.getTeamlist1().get(i).getGroup_id());
            teanEntity.setRegister_time(datasData.getTeamlist1().get(i).getRegister_time());
            teanEntity.setPhone(datasData.getTeamlist1().get(i).getPhone());
            teanEntity.setEffect(datasData.getTeamlist1().get(i).getEffect());
            teanEntity.setReferrer_num(datasData.getTeamlist1().get(i).getReferrer_num());
            teanEntity.setSex(datasData.getTeamlist1().get(i).getSex());
            teanEntity.setZxl(datasData.getTeamlist1().get(i).getZxl());

            entityList.add(teanEntity);

        }
        // Second-level members follow the first-level ones in entityList and are copied the same
        // way, except that register_time is not set here.
        for (int i = 0; i < datasData.getTeamlist2().size(); i++) {
            TeamEntity teanEntity = new TeamEntity();
            teanEntity.setAvatar(datasData.getTeamlist2().get(i).getAvatar());
            teanEntity.setName(datasData.getTeamlist2().get(i).getName());
            teanEntity.setGroup_id(datasData.getTeamlist2().get(i).getGroup_id());
            teanEntity.setPhone(datasData.getTeamlist2().get(i).getPhone());
            teanEntity.setEffect(datasData.getTeamlist2().get(i).getEffect());
            teanEntity.setReferrer_num(datasData.getTeamlist2().get(i).getReferrer_num());
            teanEntity.setSex(datasData.getTeamlist2().get(i).getSex());
            teanEntity.setZxl(datasData.getTeamlist2().get(i).getZxl());
            entityList.add(teanEntity);
        }
        // The second and third tabs use the response bean objects directly rather than copies.
        teamlist1Beans.addAll(datasData.getTeamlist1());
        teamlist2Beans.addAll(datasData.getTeamlist2());
        // The three tab adapters are notified after their lists are refilled; the search adapter
        // is not, since entityList2 is untouched here.
        adapterTeanBean.notifyDataSetChanged();
        teanBean1.notifyDataSetChanged();
        teanBean2.notifyDataSetChanged();
    }
}
