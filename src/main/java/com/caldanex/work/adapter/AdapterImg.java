/*
 * Binds a list of image path strings into image cells, where an empty or null entry is an "add"
 * slot rather than a picture. For that slot, convert shows the add drawable and forwards taps to
 * the SelectInterface given at construction. Every other string goes to Glide as a path or URL.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldanex.work.R;

import java.util.List;

public class AdapterImg extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    private SelectInterface anInterface;

    public AdapterImg(Context context, int layoutResId, @Nullable List<String> data, SelectInterface anInterface) {
        super(layoutResId, data);
        this.context = context;
        this.anInterface = anInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // TextUtils.isEmpty is true for both null and "", so a null entry also renders as the add
        // slot.
        if (TextUtils.isEmpty(item)) {
            helper.setImageResource(R.id.iv_image, R.drawable.add);
            helper.setOnClickListener(R.id.iv_image, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is optional, and a null interface leaves the add slot inert.
                    if (anInterface != null)
                        anInterface.CallBack();
                }
            });
        } else {
            // A holder reused from the add slot must not keep the add callback.
            helper.setOnClickListener(R.id.iv_image, null);
            Log.e("imgPaths", item);
            Glide.with(mContext)
                    .load(item)
                    .asBitmap()
                    .into((ImageView) helper.getView(R.id.iv_image));
        }
    }

    //动态添加图片的回调
    public interface SelectInterface {
        void CallBack();
    }
}
