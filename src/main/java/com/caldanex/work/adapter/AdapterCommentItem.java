package com.caldanex.work.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldanex.work.R;
import com.caldanex.work.activity.ReplayCommentListActivity;
import com.caldanex.work.bean.SubLIstB;

import java.util.List;

/**
 * Binds preview rows of nested replies. allReplies is the full reply list, kept apart from data; it
 * supplies the count and the size passed to the next screen.
 */
public class AdapterCommentItem extends BaseQuickAdapter<SubLIstB, BaseViewHolder> {
    private Context context;
    private List<SubLIstB> allReplies;
    private String id;

    public AdapterCommentItem(Context context, int layoutResId, @Nullable List<SubLIstB> data, List<SubLIstB> allReplies,String id) {
        super(layoutResId, data);
        this.context = context;
        this.allReplies = allReplies;
        this.id=id;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubLIstB item) {
        helper.setText(R.id.tvContent, java.net.URLDecoder.decode(item.getContent()));
        helper.setText(R.id.tvName,item.getNickname()+":");
        // Only the row at position 4 shows the "共N条评论>>" link with N = allReplies.size(), when the
        // full list is given. Every other row hides it.
        if (helper.getPosition() == 4 && allReplies != null) {
            helper.getView(R.id.tvNum).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvNum,"共"+allReplies.size()+"条评论>>");
        }else {
            helper.getView(R.id.tvNum).setVisibility(View.GONE);
        }

        if (allReplies==null){
            helper.getView(R.id.tvNum).setVisibility(View.GONE);
        }

        helper.getView(R.id.tvNum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ReplayCommentListActivity with the reply count as a string in "num" and
                // the constructor's id in "id".
                context.startActivity(new Intent(context,ReplayCommentListActivity.class).putExtra("num",""+allReplies.size()).putExtra("id",id));
            }
        });
    }
}
