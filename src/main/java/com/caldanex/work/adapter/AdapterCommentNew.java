/*
 * Holds a list of strings for a row layout but binds nothing, because convert is empty, so each
 * row shows only what the layout itself defines.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AdapterCommentNew extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    public AdapterCommentNew(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
    }
}
