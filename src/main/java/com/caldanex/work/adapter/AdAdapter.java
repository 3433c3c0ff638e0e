/*
 * Shows a list of local image resources in a RecyclerView, one image per item.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.caldanex.work.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdAdapter extends CommonAdapter<Integer> {


    public AdAdapter(Context context, int layoutId, List<Integer> data) {
        super(context, layoutId, data);
    }

    /**
     * Each Integer goes straight to setImageResource, so data must hold drawable resource ids.
     */
    @Override
    protected void convert(ViewHolder holder, Integer url, int position) {
        ((ImageView) holder.getView(R.id.image_show)).setImageResource(url);
    }

}
