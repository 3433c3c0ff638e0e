/*
 * Inflates the team income overview and binds twenty-two views with ButterKnife: a
 * CircleImageView, a ProgressBar and twenty TextViews, eight of them in four name and exp pairs.
 * initData and initListener add nothing further.
 */
package com.caldanex.work.activity;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.widget.CircleImageView;

/** Team income overview. */
public class TeamIncomeNewActivity extends BaseActivity {
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.txt_huiyuan)
    TextView txtHuiyuan;
    @BindView(R.id.txt_code)
    TextView txtCode;
    @BindView(R.id.txt_jie)
    TextView txtJie;
    @BindView(R.id.txt_ye)
    TextView txtYe;
    @BindView(R.id.txt_may_money)
    TextView txtMayMoney;
    @BindView(R.id.txt_last_may)
    TextView txtLastMay;
    @BindView(R.id.txt_today_money)
    TextView txtTodayMoney;
    @BindView(R.id.txt_month_money)
    TextView txtMonthMoney;
    @BindView(R.id.txt_grade)
    TextView txtGrade;
    @BindView(R.id.pb_progressbar)
    ProgressBar pbProgressbar;
    @BindView(R.id.btn_copy)
    TextView btnCopy;
    @BindView(R.id.txt_name_group_one)
    TextView txtNameGroupOne;
    @BindView(R.id.txt_name_group_two)
    TextView txtNameGroupTwo;
    @BindView(R.id.txt_name_group_three)
    TextView txtNameGroupThree;
    @BindView(R.id.txt_name_group_four)
    TextView txtNameGroupFour;
    @BindView(R.id.txt_exp_group_one)
    TextView txtexpGroupOne;
    @BindView(R.id.txt_exp_group_two)
    TextView txtexpGroupTwo;
    @BindView(R.id.txt_exp_group_three)
    TextView txtexpGroupThree;
    @BindView(R.id.txt_exp_group_four)
    TextView txtexpGroupFour;
    @BindView(R.id.txt_tip)
    TextView txtTip;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_team_income_new);
        // Must follow setContentView, because ButterKnife resolves each id against the inflated
        // content and throws if one is missing.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
