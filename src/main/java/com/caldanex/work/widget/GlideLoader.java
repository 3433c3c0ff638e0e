/*
 * Implements the image picker's loader with Glide, loading each path into the given view through
 * that view's context.
 */
package com.caldanex.work.widget;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.utils.ImageLoader;

/** The image picker's loader: shows a picked image's file with Glide. */
public class GlideLoader implements ImageLoader {
    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        // Grid images are centre-cropped to fill the view; preview images use Glide's default fit.
        Glide.with(imageView.getContext()).load(imagePath).centerCrop().into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
