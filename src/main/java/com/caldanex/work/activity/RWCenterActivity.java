package com.caldanex.work.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldanex.work.R;
import com.caldanex.work.adapter.AdapterRWCenter;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.bean.TaskBean;

import java.util.ArrayList;
import java.util.List;

/** The task centre: the eight tasks in the order AdapterRWCenter acts on by position. */
public class RWCenterActivity extends BaseActivity {
    private final List<TaskBean> tasks = new ArrayList<>();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_rw_center);
        ((TextView) findViewById(R.id.tvTitle)).setText("任务中心");
    }

    @Override
    protected void initData() {
        tasks.add(new TaskBean(R.mipmap.i4_task_share, "分享红包", "把红包分享给好友", "去分享", "N"));
        tasks.add(new TaskBean(R.mipmap.i4_task_share, "分享素材", "把社区素材分享到朋友圈", "去分享", "N"));
        tasks.add(new TaskBean(R.mipmap.i4_task_invite, "邀请好友", "邀请好友注册成为合伙人", "去邀请", "N"));
        tasks.add(new TaskBean(R.mipmap.icon_hongbao, "发布红包", "发一个红包，让附近的人来抢", "去发布", "N"));
        tasks.add(new TaskBean(R.mipmap.i4_task_fabu, "发布动态", "在社区发布一条动态", "去发布", "N"));
        tasks.add(new TaskBean(R.mipmap.i4_task_browse, "浏览爆款", "到社区逛逛爆款好物", "去逛逛", "N"));
        tasks.add(new TaskBean(R.mipmap.i4_task_follow, "关注好友", "在社区关注一位好友", "去关注", "N"));
        tasks.add(new TaskBean(R.mipmap.i4_task_fabu, "发表评论", "在社区发表一条评论", "去发布", "N"));
        RecyclerView rlvItem = (RecyclerView) findViewById(R.id.rlvItem);
        rlvItem.setLayoutManager(new LinearLayoutManager(this));
        rlvItem.setAdapter(new AdapterRWCenter(this, R.layout.item_rw_center, tasks));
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
