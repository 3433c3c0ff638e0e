/*
 * Binds a person's dynamic posts: the creation date split into year over month-day, URL-decoded
 * content, and the first image of the post in ivCircle, hidden when the post has none. showImg is
 * a helper that makes each item of an AdapterCircleImg open TaskBigImgActivity with the whole path
 * list and the tapped index.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldanex.work.R;
import com.caldanex.work.activity.TaskBigImgActivity;
import com.caldanex.work.bean.PersonPageLsit;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class AdapterPage2 extends BaseQuickAdapter<PersonPageLsit.DataBean.DynamicListBean, BaseViewHolder> {
    private Context context;
    private ArrayList<String> strings = new ArrayList<>();
    public AdapterPage2(Context context, int layoutResId, @Nullable List<PersonPageLsit.DataBean.DynamicListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonPageLsit.DataBean.DynamicListBean item) {
        // The date part before the first space must have at least two hyphens. For "YYYY-MM-DD
        // hh:mm" the result is "YYYY\nMM-DD"; fewer parts throw ArrayIndexOutOfBoundsException at
        // split[2].
        if (!TextUtils.isEmpty(item.getCreate_time())){
            String str = item.getCreate_time().split(" ")[0];
            String[] split = str.split("-");
            helper.setText(R.id.tvTime,split[0]+"\n"+split[1]+"-"+split[2]);
        }
        try {
            // getContent must be non-null, since it is decoded without an empty check.
            helper.setText(R.id.tvContent, URLDecoder.decode(item.getContent(),"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(item.getImg())){
            ArrayList<String> sts = new ArrayList<>();
            // This applies the same stripping as the other list parsers: brackets, quotes and
            // backslashes are removed, then the string is split on commas. split yields at least
            // one element, so sts.get(0) exists.
            String[] split = item.getImg().replace("[","").replace("]","").replace("\"", "").replace("\\", "").split(",");
            for (int i=0;i<split.length;i++){
                sts.add(split[i]);
            }
            Glide.with(context)
                    .load("http://media.example/"+sts.get(0))
                    .asBitmap()
                    .dontAnimate()
                    .into((ImageView) helper.getView(R.id.ivCircle));
            // In BaseViewHolder.setGone the flag means visible: true shows ivCircle, and false
            // sets it GONE.
            helper.setGone(R.id.ivCircle,true);
        }else {
            helper.setGone(R.id.ivCircle,false);
        }
    }

    /**
     * sts is final so the anonymous listener can capture it. The tapped position goes out as
     * "position", and the full list goes out as "paths".
     */
    private void showImg(AdapterCircleImg adapterCircleImg, final ArrayList<String> sts) {
        adapterCircleImg.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext, TaskBigImgActivity.class);
                intent.putStringArrayListExtra("paths",sts);
                intent.putExtra("title","图片");
                intent.putExtra("position",position);
                mContext.startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed, so other handlers still receive
                // them.
                return false;
            }
        });
    }
}
