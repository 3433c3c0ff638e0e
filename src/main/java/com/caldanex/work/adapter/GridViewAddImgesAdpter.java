/*
 * Backs a GridView with a list of maps, one per image, reusing recycled cells and loading each
 * cell's "path" value through Glide. The list passed in is kept as the same object rather than
 * copied, so callers change the grid by editing that list and then calling notifyDataSetChanged.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caldanex.work.R;

import java.util.List;
import java.util.Map;

/** A GridView of picked images: each row's "path" shown in item_published_grida. */
public class GridViewAddImgesAdpter extends BaseAdapter {
    private final Context context;
    private final List<Map<String, Object>> datas;

    public GridViewAddImgesAdpter(Context context, List<Map<String, Object>> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_published_grida, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.iv_image);
        // String.valueOf takes whatever object is stored under "path" and uses its text; a map
        // without "path" yields the text "null".
        Glide.with(context).load(String.valueOf(datas.get(position).get("path"))).into(image);
        return convertView;
    }
}
