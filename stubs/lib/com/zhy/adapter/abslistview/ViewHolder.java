/*
 * Stand-in for hongyang's base-adapter (com.zhy.adapter.abslistview), not served here:
 * the list/grid item holder with the setters the app calls.
 */
package com.zhy.adapter.abslistview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    private final View convertView;
    int position;

    ViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) convertView.findViewById(viewId);
    }

    public View getConvertView() {
        return convertView;
    }

    public int getItemPosition() {
        return position;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }

    /** Shown, or gone. */
    public ViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
