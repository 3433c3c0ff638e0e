/*
 * Shows one image per path in the nested grid that AdapterCircle uses for multi-image posts.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caldanex.work.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class AdapterCircleImg extends CommonAdapter<String> {
    private Context context;
    public AdapterCircleImg(Context context, int layoutId, ArrayList<String> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, String path, int position) {

        // Paths are relative and get the media host prefix; dontAnimate skips Glide's fade-in, so
        // recycled cells swap images without a transition.
        Glide.with(mContext).load("http://media-host.example/"+path).dontAnimate().into((ImageView) holder.getView(R.id.ivImg));
    }


}
