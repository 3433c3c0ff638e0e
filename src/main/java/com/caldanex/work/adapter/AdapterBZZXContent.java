/*
 * Renders groups of help content, each showing its title above a nested vertical list built with
 * AdapterBZZXCcontentItem from the group's content entries. Tapping an inner row selects it and
 * refreshes that inner list. Expansion is therefore handled entirely inside the nested adapter.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldanex.work.R;
import com.caldanex.work.bean.BzzxContentTitle;

import java.util.List;

public class AdapterBZZXContent extends BaseQuickAdapter<BzzxContentTitle,BaseViewHolder> {
    private Context context;
    public int position = -1;

    public AdapterBZZXContent(Context context, int layoutResId, @Nullable List<BzzxContentTitle> data) {
        super(layoutResId, data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, BzzxContentTitle item) {
        helper.setText(R.id.tvTitle,item.getTitle());
        RecyclerView recyclerView = helper.getView(R.id.rlvItem);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        // A new inner adapter is created on every bind, so when an outer row is rebound its inner
        // selection returns to -1 and all of its rows close.
        AdapterBZZXCcontentItem itemAdapter = new AdapterBZZXCcontentItem(mContext, R.layout.item_content_item, item.getContentLists());
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position becomes the inner selection, and the full refresh rebinds
                // every inner row so the previously open one collapses.
                itemAdapter.selectItem(position);
                itemAdapter.notifyDataSetChanged();
            }
        });

    }

    public void selectItem(int position) {
        this.position = position;
    }
}
