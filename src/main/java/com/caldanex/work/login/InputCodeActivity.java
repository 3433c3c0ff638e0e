/*
 * Lets the user type the SMS code sent to the phone extra. Once PhoneCode reports a code, it opens
 * SetPwdActivity with that phone and code. The tvCode view counts down from the start and resends
 * the code when tapped.
 */
package com.caldanex.work.login;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.utils.ClickSmsBtn;
import com.caldanex.work.utils.PhoneCode;

/**
 * 输入发送到 "phone" 的短信验证码，输满后进入设置密码
 */
public class InputCodeActivity extends BaseActivity {
    @BindView(R.id.pc)
    PhoneCode pc;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvtophone)
    TextView tvtophone;
    private String phone;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_input_code);
        // Must follow setContentView so that ButterKnife finds the bound views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        phone = getIntent().getStringExtra("phone");
        tvtophone.setText("验证码已发送至 " + phone);
        //验证码刚发出，开始倒计时
        ClickSmsBtn.clickGetSms(this, "s后重新获取", tvCode);
    }

    @Override
    protected void initListener() {
        pc.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onSucess(String code) {
                // This screen is not finished, so going back from the password step returns here.
                startActivity(new Intent(InputCodeActivity.this, SetPwdActivity.class)
                        .putExtra("phone", phone)
                        .putExtra("phonecode", code));
            }

            @Override
            public void onInput() {
            }
        });
    }

    @OnClick({R.id.tvCode, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tvCode://重新获取
                // Resends to the same phone extra, with tvCode as the countdown view.
                sendSmsCode(phone, tvCode);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the static ClickSmsBtn timer that initData started.
        ClickSmsBtn.stopTimer();
        super.onDestroy();
    }
}
