/*
 * Daily sign-in bonus screen. It binds a header (avatar, user name, count, VIP badge and group
 * name), seven step labels txt_one to txt_seven declared alternately with six line views, and an
 * info text. The only click it handles is the back image, which closes the screen.
 */
package com.caldanex.work.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.widget.CircleImageView;

/** Daily sign-in bonus. */
public class DailyBonusActivity extends BaseActivity {
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.txt_num)
    TextView txtNum;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.txt_group_name)
    TextView txtGroupName;
    @BindView(R.id.txt_one)
    TextView txtOne;
    @BindView(R.id.txt_qd)
    TextView txtQd;
    /**
     * The step labels and line views alternate in declaration order: txt_qdone, line_one, txt_two,
     * line_two and so on up to txt_seven.
     */
    @BindView(R.id.txt_qdone)
    TextView txtQdOne;
    @BindView(R.id.line_one)
    View lineOne;
    @BindView(R.id.txt_two)
    TextView txtTwo;
    @BindView(R.id.line_two)
    View lineTwo;
    @BindView(R.id.txt_three)
    TextView txtThree;
    @BindView(R.id.line_three)
    View lineThree;
    @BindView(R.id.txt_info)
    TextView txtInfo;
    @BindView(R.id.txt_four)
    TextView txtFour;
    @BindView(R.id.line_four)
    View lineFour;
    @BindView(R.id.txt_five)
    TextView txtFive;
    @BindView(R.id.line_five)
    View lineFive;
    @BindView(R.id.txt_six)
    TextView txtSix;
    @BindView(R.id.line_six)
    View lineSix;
    @BindView(R.id.txt_seven)
    TextView txtSeven;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_daily_bonus);
        // bind must follow setContentView, because it looks up each @BindView id in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
