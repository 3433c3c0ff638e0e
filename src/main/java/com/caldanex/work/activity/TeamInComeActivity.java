/*
 * Inflates the team income layout and binds fifteen text views with ButterKnife: edtMoney and
 * fourteen numbered labels. initData and initListener set nothing further.
 */
package com.caldanex.work.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;

/** Team income. */
public class TeamInComeActivity extends BaseActivity {
    @BindView(R.id.edt_money)
    TextView edtMoney;
    @BindView(R.id.txt_one)
    TextView txtOne;
    @BindView(R.id.txt_two)
    TextView txtTwo;
    @BindView(R.id.txt_three)
    TextView txtThree;
    @BindView(R.id.txt_four)
    TextView txtFour;
    @BindView(R.id.txt_five)
    TextView txtFive;
    @BindView(R.id.txt_six)
    TextView txtSix;
    @BindView(R.id.txt_seven)
    TextView txtSeven;
    @BindView(R.id.txt_eight)
    TextView txtEight;
    @BindView(R.id.txt_nine)
    TextView txtNine;
    @BindView(R.id.txt_ten)
    TextView txtTen;
    @BindView(R.id.txt_eleven)
    TextView txtEleven;
    @BindView(R.id.txt_twelve)
    TextView txtTwelve;
    @BindView(R.id.txt_thirteen)
    TextView txtThirteen;
    @BindView(R.id.txt_fourteen)
    TextView txtFourteen;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_team_income);
        // Binding needs the content view in place first, since ButterKnife looks each @BindView id
        // up inside it.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    public void onViewClicked() {
        finish();
    }
}
