package com.caldanex.work.my;

import android.support.design.widget.TextInputEditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;

/** Changes the password. */
public class ResetPasswordActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_oldpsd)
    TextInputEditText et_oldpsd;
    @BindView(R.id.et_newpsd_sure)
    TextInputEditText et_newpsd_sure;
    @BindView(R.id.et_newpsd_sure1)
    TextInputEditText et_newpsd_sure1;
    @BindView(R.id.tv_setpsd)
    TextView tv_setpsd;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        tv_title.setText("修改密码");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
