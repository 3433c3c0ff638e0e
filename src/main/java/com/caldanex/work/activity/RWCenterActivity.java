/*
 * Lists eight daily tasks, all starting as not done ("N"), then asks the server which ones were
 * done today and flips those rows to "Y". Row order matches KEYS index by index, and the adapter
 * acts by position. Adding or moving a task therefore means changing tasks and KEYS together. The
 * list and adapter are built before the request is sent, so the reply always has an adapter to
 * notify.
 */
package com.caldanex.work.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldanex.work.R;
import com.caldanex.work.adapter.AdapterRWCenter;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.bean.Response;
import com.caldanex.work.bean.TaskBean;
import com.caldanex.work.https.HttpUtils;
import com.caldanex.work.https.onOKJsonHttpResponseHandler;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cz.msebera.android.httpclient.Header;

/** The task centre: the eight tasks in the order AdapterRWCenter acts on by position. */
public class RWCenterActivity extends BaseActivity {
    /** The backend's name for each row's state today; 浏览爆款 leaves no record, so it stays "N". */
    private static final String[] KEYS = {"share_friend", "share_circle", "invite", "red_purse", "dynamic", null, "follow", "comment"};
    /**
     * Filled once in initData, in the fixed order that KEYS mirrors. The adapter gets this same
     * list.
     */
    private final List<TaskBean> tasks = new ArrayList<>();
    private AdapterRWCenter adapter;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_rw_center);
        ((TextView) findViewById(R.id.tvTitle)).setText("任务中心");
    }

    @Override
    protected void initData() {
        tasks.add(new TaskBean(R.mipmap.icon_task_share, "分享红包", "把红包分享给好友", "去分享", "N"));
        tasks.add(new TaskBean(R.mipmap.icon_task_share, "分享素材", "把社区素材分享到朋友圈", "去分享", "N"));
        tasks.add(new TaskBean(R.mipmap.icon_task_invite, "邀请好友", "邀请好友注册成为合伙人", "去邀请", "N"));
        tasks.add(new TaskBean(R.mipmap.icon_hongbao, "发布红包", "发一个红包，让附近的人来抢", "去发布", "N"));
        tasks.add(new TaskBean(R.mipmap.icon_task_fabu, "发布动态", "在社区发布一条动态", "去发布", "N"));
        tasks.add(new TaskBean(R.mipmap.icon_task_browse, "浏览爆款", "到社区逛逛爆款好物", "去逛逛", "N"));
        tasks.add(new TaskBean(R.mipmap.icon_task_follow, "关注好友", "在社区关注一位好友", "去关注", "N"));
        tasks.add(new TaskBean(R.mipmap.icon_task_fabu, "发表评论", "在社区发表一条评论", "去发布", "N"));
        RecyclerView rlvItem = (RecyclerView) findViewById(R.id.rlvItem);
        rlvItem.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdapterRWCenter(this, R.layout.item_rw_center, tasks);
        rlvItem.setAdapter(adapter);
        // The request carries no parameters. The reply's data maps each task key to its state.
        HttpUtils.post("http://api.example//app.php/UserTask/getTodayTask", new RequestParams(), new onOKJsonHttpResponseHandler<Map<String, String>>(new TypeToken<Response<Map<String, String>>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<Map<String, String>> response) {
                // On a failed result only the message is shown, and every row stays "N".
                if (!response.isSuccess()) {
                    showToast(response.getMsg());
                    return;
                }
                // Row i reads KEYS[i]. For example, a reply with invite set to "Y" marks row 2,
                // 邀请好友. A null key is skipped, and a missing key or any value other than "Y"
                // leaves the row at "N".
                for (int i = 0; i < KEYS.length; i++) {
                    if (KEYS[i] != null && "Y".equals(response.getData().get(KEYS[i]))) {
                        tasks.get(i).setType("Y");
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast("网络错误");
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
