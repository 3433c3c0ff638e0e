/*
 * Stand-in for hongyang's base-adapter (com.zhy.adapter.abslistview), not served here:
 * the list/grid item holder with the setters the app calls.
 */
package com.zhy.adapter.abslistview;

import android.view.View;
import android.widget.TextView;

public class ViewHolder {
    private final View convertView;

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

    public ViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }
}
