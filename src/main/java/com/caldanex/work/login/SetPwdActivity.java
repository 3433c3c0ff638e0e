/*
 * Screen for entering a new password after phone verification. It receives the phone number and
 * code through the launching intent. On confirm, it sets the password through ApiUtils and then
 * logs in with it. It opens MainActivity only after both requests report back through their
 * callbacks.
 */
package com.caldanex.work.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldanex.work.MainActivity;
import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.utils.ApiUtils;
import com.caldanex.work.utils.PopWindowUtils;

public class SetPwdActivity extends BaseActivity {
    @BindView(R.id.etPwd)
    EditText etPwd;
    /**
     * Both values come from the launching intent and are null if the caller did not supply them.
     */
    private String phonecode;
    private String phone;


    @Override
    protected void initUI() {
        // Binding runs after setContentView, because the lookups search the layout that was just
        // set.
        super.setContentView(R.layout.activity_set_pwd);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        phonecode = getIntent().getStringExtra("phonecode");
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.back, R.id.tvOver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tvOver:
                // Trimming means input of only spaces counts as empty and is rejected below.
                final String pwd = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    PopWindowUtils.showToastBottom(this, "请输入密码");
                    return;
                }

                // The login call is nested in this callback, so it runs only after setting the
                // password succeeds.
                ApiUtils.SetPwd(this, phone, phonecode, pwd, new ApiUtils.CallBack() {
                    @Override
                    public void callBack() {
                        // This reads the phone extra again, the same value initData stored in
                        // phone. pwd is final so the anonymous callback can capture it.
                        ApiUtils.Login(SetPwdActivity.this, getIntent().getStringExtra("phone"), pwd, new ApiUtils.LoginCallBack() {
                            @Override
                            public void callBack(String phone, String pwd, String token) {
                                // The token and other callback arguments are not used here; only
                                // navigation happens.
                                openActivity(MainActivity.class);
                            }
                        });
                    }
                });
                break;
        }
    }
}
