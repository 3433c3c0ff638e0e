/*
 * Shows the user's invite code and an invite link built from the user's uid, both read from
 * AppStore.userInfoBean. Either one can be copied to the clipboard with a confirming toast.
 */
package com.caldanex.work.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.utils.AppStore;

/** 邀请好友: the user's invite code and the invite link, each copied with a tap. */
public class YaoqingActivity extends BaseActivity {
    private TextView tvCode, tvLink;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_yaoqing);
        findViewById(R.id.tv_left).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_title)).setText("邀请好友");
        tvCode = (TextView) findViewById(R.id.tvCode);
        tvLink = (TextView) findViewById(R.id.tvLink);
    }

    @Override
    protected void initData() {
        // Reads the stored user directly, so a user must already be loaded in AppStore.
        tvCode.setText(AppStore.userInfoBean.user_msg.invite_code);
        tvLink.setText("http://redmap.example//wap.php/Rookie/index/uid/" + AppStore.userInfoBean.user_msg.uid);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btnCopyCode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the text as displayed, so the clipboard gets exactly what the user sees.
                copy(tvCode.getText().toString(), "邀请码已复制");
            }
        });
        findViewById(R.id.btnCopyLink).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy(tvLink.getText().toString(), "邀请链接已复制");
            }
        });
    }

    private void copy(String text, String done) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // "invite" is the clip's label, not its content. Setting a new primary clip replaces
        // whatever was copied before.
        cm.setPrimaryClip(ClipData.newPlainText("invite", text));
        showToast(done);
    }
}
