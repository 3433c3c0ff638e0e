package com.caldanex.work.login;

import android.support.design.widget.TextInputEditText;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;

/** Registration form. */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_one)
    TextInputEditText et_one;
    @BindView(R.id.et_two)
    TextInputEditText et_two;
    @BindView(R.id.et_three)
    TextInputEditText et_three;
    @BindView(R.id.et_four)
    TextInputEditText et_four;
    @BindView(R.id.et_five)
    TextInputEditText et_five;
    @BindView(R.id.btn_code)
    TextView btn_code;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.cb_agree)
    CheckBox cb_agree;
    @BindView(R.id.bg_head)
    LinearLayout bg_head;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        tvTitle.setText("注册");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
