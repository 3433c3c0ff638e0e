/*
 * Binds a list of image strings, one ImageView per cell. Entries not starting with "http" are
 * stripped of quote and backslash characters and resolved against the image host; the rest are
 * loaded as given. The type fixed at construction picks between a plain load and sized display
 * through setImageViewMathParent. The static sizer is public and can be called on any ImageView
 * with a decoded bitmap.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.caldanex.work.R;
import com.caldanex.work.utils.BitmapUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * Image grid of URL strings. Type 0 loads straight into the view, and any other type resizes the
 * view to the bitmap's shape first. Both load through a target bound to the cell's view, so a
 * rebind of a reused cell cancels the load it started before.
 */
public class GridVIewAdapter extends CommonAdapter<String> {
    /**
     * Defaults to 0, the plain load; the constructor always overwrites it.
     */
    private int type = 0;

    public GridVIewAdapter(Context context, int layoutId, List<String> datas, int type) {
        super(context, layoutId, datas);
        this.type = type;
    }

    @Override
    protected void convert(ViewHolder viewHolder, String item, int position) {

        // Relative entries may carry quote and backslash characters, e.g. \"a/b.png\" becomes
        // a/b.png before the host is prepended.
        if (!item.startsWith("http")) {
            item = item.replace("\"", "").replace("\\", "");

            if (type == 0) {
                Glide.with(mContext).load("http://img.example/" + item).dontAnimate().into((ImageView) viewHolder.getView(R.id.service_icon));
            } else {
                Glide.with(mContext).load("http://img.example/" + item)
                        .asBitmap()
                        .into(new BitmapImageViewTarget((ImageView) viewHolder.getView(R.id.service_icon)) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                setImageViewMathParent(mContext, (ImageView) viewHolder.getView(R.id.service_icon), resource);
                            }

                        });
            }
        } else {

            if (type == 0) {
                Glide.with(mContext).load(item).dontAnimate().into((ImageView) viewHolder.getView(R.id.service_icon));
            } else {
                Glide.with(mContext).load(item)
                        .asBitmap()
                        .into(new BitmapImageViewTarget((ImageView) viewHolder.getView(R.id.service_icon)) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                setImageViewMathParent(mContext, (ImageView) viewHolder.getView(R.id.service_icon), resource);
                            }

                        });
            }
        }
    }


    /**
     * 图片的自适应
     *
     * @param context
     * @param imageView
     * @param b
     */
    public static void setImageViewMathParent(Context context, ImageView imageView, Bitmap b) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // A null bitmap returns before any change, leaving the view's size and image untouched.
        if (b == null) {
            return;
        }
        float bWidth = b.getWidth();
        float bHeight = b.getHeight();
        float mRatio = bWidth / bHeight;
        // Size limits are 3/5 of the screen width and 1/3 of the screen height; on a 1080 by 1920
        // screen that is 648 and 640.
        float width = BitmapUtils.getScreenWith(context) * 3 / 5;
        float height = BitmapUtils.getScreenHeight(context) * 1 / 3;
        // Wide or square bitmaps take the width limit and derive the height from the ratio, e.g.
        // 800 by 400 (ratio 2) becomes 648 by 324. Tall ones take the height limit, e.g. 400 by
        // 800 (ratio 0.5) becomes 320 by 640.
        if (bWidth >= bHeight) {
            //当原图的宽大于高的时候，需要以宽作为最大值进行调整
            params.width = (int) width;
            params.height = (int) (width / mRatio);
        } else {
            //当原图的宽小于高的时候，需要以高作为最大值进行调整
            params.width = (int) (mRatio * height);
            params.height = (int) height;
        }
        //拉伸设置ScaleType
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        // 设置imageView的参数
        imageView.setLayoutParams(params);
        imageView.setImageBitmap(b);

    }

}
