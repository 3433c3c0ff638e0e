/*
 * Resets a forgotten password using a phone number and an SMS code. The code button sends an SMS
 * once the phone passes CheckUtil. The finish button checks the phone, the code, the new password
 * and its repeat in order, stopping at the first failure, then calls ResetPwd. On its callback the
 * phone and new password are stored in SPUtils2, a toast asks the user to log in again and the
 * screen closes. The register link swaps this screen for RegisterActivity.
 */
package com.caldanex.work.login;

import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.utils.ApiUtils;
import com.caldanex.work.utils.CheckUtil;
import com.caldanex.work.utils.ClickSmsBtn;
import com.caldanex.work.utils.SPUtils2;

/**
 * 找回密码：手机号、短信验证码、两次新密码
 */
public class RetrievePasswordActvity extends BaseActivity {
    @BindView(R.id.bg_head)
    LinearLayout bg_head;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_code)
    TextView btn_code;
    /**
     * et_one is the phone, et_two the SMS code, et_three the new password and et_four its repeat.
     */
    @BindView(R.id.et_one)
    TextInputEditText et_one;
    @BindView(R.id.et_two)
    TextInputEditText et_two;
    @BindView(R.id.et_three)
    TextInputEditText et_three;
    @BindView(R.id.et_four)
    TextInputEditText et_four;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.tv_fnish)
    TextView tv_fnish;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_retrieve_password);
        ButterKnife.bind(this);
        tv_title.setText("找回密码");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // tv_left acts as the back button and only closes the screen.
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //获取验证码
        btn_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = getTextEditValue(et_one);
                if (!CheckUtil.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                sendSmsCode(phone, btn_code);
            }
        });
        //完成
        tv_fnish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // phone and pwd are final because the ResetPwd callback stores them.
                final String phone = getTextEditValue(et_one);
                String code = getTextEditValue(et_two);
                final String pwd = getTextEditValue(et_three);
                if (!CheckUtil.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入新密码");
                    return;
                }
                // An empty repeat also fails here, since pwd is already known to be non-empty.
                if (!pwd.equals(getTextEditValue(et_four))) {
                    showToast("两次输入的密码不一致");
                    return;
                }
                // The screen closes only from this callback, so the form stays open until ResetPwd
                // calls back.
                ApiUtils.ResetPwd(RetrievePasswordActvity.this, phone, code, pwd, new ApiUtils.CallBack() {
                    @Override
                    public void callBack() {
                        //登录页预填新密码
                        SPUtils2.put(RetrievePasswordActvity.this, "phone", phone);
                        SPUtils2.put(RetrievePasswordActvity.this, "pwd", pwd);
                        showToast("密码重置成功，请重新登录");
                        finish();
                    }
                });
            }
        });
        //没有账号：去注册
        tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(RegisterActivity.class);
                // finish removes this screen, so going back from registration does not return to
                // it.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The SMS countdown timer is static, so it is stopped together with the screen.
        ClickSmsBtn.stopTimer();
        super.onDestroy();
    }
}
