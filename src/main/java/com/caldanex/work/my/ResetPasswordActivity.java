/*
 * Changes the password of the signed-in account. The submit button checks that the old password is
 * filled in, that the new one is filled in and that it matches the repeat, stopping at the first
 * failure, then calls ApiUtils.EditPwd. Its callback stores the new password in SPUtils2, shows a
 * toast and closes the screen.
 */
package com.caldanex.work.my;

import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.utils.ApiUtils;
import com.caldanex.work.utils.SPUtils2;

/** Changes the password: the old one, the new one twice. */
public class ResetPasswordActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_oldpsd)
    TextInputEditText et_oldpsd;
    /**
     * et_newpsd_sure holds the new password and et_newpsd_sure1 its repeat.
     */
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
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_setpsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String oldPwd = getTextEditValue(et_oldpsd);
                // Final because the EditPwd callback saves it.
                final String pwd = getTextEditValue(et_newpsd_sure);
                if (TextUtils.isEmpty(oldPwd)) {
                    showToast("请输入原密码");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入新密码");
                    return;
                }
                // An empty repeat also fails here, since pwd was already checked to be non-empty.
                if (!pwd.equals(getTextEditValue(et_newpsd_sure1))) {
                    showToast("两次输入的密码不一致");
                    return;
                }
                ApiUtils.EditPwd(ResetPasswordActivity.this, oldPwd, pwd, new ApiUtils.CallBack() {
                    @Override
                    public void callBack() {
                        //登录页预填新密码
                        SPUtils2.put(ResetPasswordActivity.this, "pwd", pwd);
                        showToast("密码修改成功");
                        finish();
                    }
                });
            }
        });
    }
}
