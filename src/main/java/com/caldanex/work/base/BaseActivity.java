/*
 * Base for the app's screens: onCreate runs initUI, initData and initListener in that order, so
 * subclasses set the content view and find views first, load data next and wire listeners last.
 * Each activity also holds one lazily built progress dialog shared by showLoadingDialog and
 * closeLoadingDialog and closed again in onDestroy, plus helpers for toasts, opening screens, SMS
 * codes, trimmed input, the status bar colour and confirm or dial dialogs.
 */
package com.caldanex.work.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Spanned;
import android.widget.TextView;

import com.caldanex.work.R;
import com.caldanex.work.common.T;
import com.caldanex.work.utils.ApiUtils;
import com.caldanex.work.utils.ClickSmsBtn;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Null until the first showLoadingDialog, then reused for every later show.
     */
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must call setContentView inside initUI, because initData and initListener
        // work with views found there.
        initUI();
        initData();
        initListener();
    }

    protected abstract void initUI();

    protected abstract void initData();

    protected abstract void initListener();

    public Activity getComeActivity() {
        return this;
    }

    public void showToast(String msg) {
        T.showShort(this, msg);
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        // Showing a dialog on a finishing activity can fail with a BadTokenException, so the show
        // is skipped then.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void closeLoadingDialog() {
        // Acting only on a showing dialog lets this run any number of times, including before any
        // dialog was built.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /** Sends an SMS code to phone, counting down on btn until another may be asked for. */
    public void sendSmsCode(String phone, TextView btn) {
        // The countdown starts before the request goes out; the success toast waits until ApiUtils
        // calls back.
        ClickSmsBtn.clickGetSms(this, "s后重新获取", btn);
        ApiUtils.GetCode(this, phone, new ApiUtils.CallBack() {
            @Override
            public void callBack() {
                showToast(getString(R.string.get_verification_code_success));
            }
        });
    }

    public String getTextEditValue(TextInputEditText editText) {
        // Trimmed, so input of only spaces gives "".
        return editText.getText().toString().trim();
    }

    public void setStatusBar(int color) {
        // Window.setStatusBarColor exists from API 21; on older versions this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }

    public interface onClickListener {
        void onClickSure();
    }

    public void showTipDialog2(String title, Spanned msg, final onClickListener listener, String sure) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton(sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs only for the positive button; the cancel button just closes the
                        // dialog.
                        listener.onClickSure();
                    }
                }).show();
    }

    public void showCallDialog(String title, final String phone) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only fills the dialer with the number, so no CALL_PHONE
                        // permission is needed and the user still places the call.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog from outliving the activity's window.
        closeLoadingDialog();
        super.onDestroy();
    }
}
