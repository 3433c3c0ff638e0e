/*
 * Registers a new account, then logs straight in with the same phone and password. The code button
 * validates the phone and sends an SMS. The register button checks the phone, the code, the
 * password, the repeated password and the agreement box in that order, showing a toast and
 * stopping at the first failure. Register's callback starts Login, and Login's callback opens
 * MainActivity and closes this screen.
 */
package com.caldanex.work.login;

import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.caldanex.work.MainActivity;
import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.utils.ApiUtils;
import com.caldanex.work.utils.CheckUtil;
import com.caldanex.work.utils.ClickSmsBtn;

/** Registration form: phone, SMS code, the password twice, a referrer's invite code (may be empty); then signs in. */
public class RegisterActivity extends BaseActivity {
    /**
     * et_one holds the phone, et_two the SMS code, et_three the password, et_four its repeat and
     * et_five the invite code.
     */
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
        //注册，成功即登录
        tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // phone and pwd are final because the nested Register and Login callbacks reuse
                // them.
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
                    showToast("请输入密码");
                    return;
                }
                // Compares the two values from getTextEditValue exactly; for example "abc1"
                // against "abc2" stops here with the mismatch toast.
                if (!pwd.equals(getTextEditValue(et_four))) {
                    showToast("两次输入的密码不一致");
                    return;
                }
                if (!cb_agree.isChecked()) {
                    showToast("请先同意用户协议");
                    return;
                }
                // The invite code from et_five is passed as typed, with no check, so it may be
                // empty.
                ApiUtils.Register(RegisterActivity.this, phone, code, pwd, getTextEditValue(et_five), new ApiUtils.CallBack() {
                    @Override
                    public void callBack() {
                        // Login is started from Register's callback, so registration and sign-in
                        // run one after the other, not in parallel.
                        ApiUtils.Login(RegisterActivity.this, phone, pwd, new ApiUtils.LoginCallBack() {
                            @Override
                            public void callBack(String phone, String pwd, String token) {
                                // The main screen opens only after Login calls back; the token it
                                // passes is not used here.
                                openActivity(MainActivity.class);
                                finish();
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the static SMS countdown timer when the screen closes.
        ClickSmsBtn.stopTimer();
        super.onDestroy();
    }
}
