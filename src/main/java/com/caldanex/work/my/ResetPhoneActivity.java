/*
 * Moves the account to a new phone number using two SMS codes: one sent to the current phone taken
 * from AppStore, and one sent to the new number typed in. All clicks go through onViewClicked,
 * which switches on the view id. Submitting checks the new number and both codes and calls
 * ApiUtils.EditPhone; on success it writes the new number into AppStore and SPUtils2 before
 * closing.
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
import com.caldanex.work.utils.AppStore;
import com.caldanex.work.utils.CheckUtil;
import com.caldanex.work.utils.SPUtils2;

/** Changes the account's phone: a code to the old phone, a code to the new one. */
public class ResetPhoneActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * et_oldpsd holds the code sent to the current phone, et_newpsd_sure the new number and
     * et_newpsd_sure1 the code sent to the new number.
     */
    @BindView(R.id.et_oldpsd)
    TextInputEditText et_oldpsd;
    @BindView(R.id.et_newpsd_sure)
    TextInputEditText et_newpsd_sure;
    @BindView(R.id.et_newpsd_sure1)
    TextInputEditText et_newpsd_sure1;
    @BindView(R.id.tv_setpsd)
    TextView tv_setpsd;
    @BindView(R.id.get_old_sms)
    TextView getOldSms;
    @BindView(R.id.get_new_sms)
    TextView getNewSms;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_reset_phone);
        ButterKnife.bind(this);
        tv_title.setText("更换手机号");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.get_old_sms:
                // The current phone comes from the cached user, not from any field on this screen.
                sendSmsCode(AppStore.userInfoBean.user_msg.phone, getOldSms);
                break;
            case R.id.get_new_sms:
                sendSmsCode(getTextEditValue(et_newpsd_sure), getNewSms);
                break;
            case R.id.tv_setpsd:
                final String phone = getTextEditValue(et_newpsd_sure);
                if (!CheckUtil.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // Both codes must be non-empty; if either is missing, the same code prompt is
                // shown.
                if (TextUtils.isEmpty(getTextEditValue(et_oldpsd)) || TextUtils.isEmpty(getTextEditValue(et_newpsd_sure1))) {
                    showToast("请输入验证码");
                    return;
                }
                ApiUtils.EditPhone(this, getTextEditValue(et_oldpsd), phone, getTextEditValue(et_newpsd_sure1), new ApiUtils.CallBack() {
                    @Override
                    public void callBack() {
                        // The cache and SPUtils2 are updated only inside the callback, after
                        // EditPhone reports back.
                        AppStore.userInfoBean.user_msg.phone = phone;
                        //登录页预填新手机号
                        SPUtils2.put(ResetPhoneActivity.this, "phone", phone);
                        showToast("手机号更换成功");
                        finish();
                    }
                });
                break;
        }
    }
}
