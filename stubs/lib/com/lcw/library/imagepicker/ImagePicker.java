/*
 * Stand-in for ImagePicker (com.lcw.library.imagepicker), not served here: keeps the caller's
 * settings and opens ImagePickerActivity, which asks the system picker for the images and hands
 * their file paths back under "selectItems".
 */
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lcw.library.imagepicker.utils.ImageLoader;

public class ImagePicker {
    /** The result extra: an ArrayList<String> of the picked images' file paths. */
    public static final String EXTRA_SELECT_IMAGES = "selectItems";

    private static ImagePicker instance;

    private String title;
    private boolean showImage = true;
    private boolean singleType;
    private int maxCount = 1;
    private ImageLoader imageLoader;

    public static ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ImagePicker setSingleType(boolean singleType) {
        this.singleType = singleType;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** Opens the picker; the caller's onActivityResult gets RESULT_OK and the paths. */
    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra(ImagePickerActivity.EXTRA_TITLE, title);
        intent.putExtra(ImagePickerActivity.EXTRA_MAX_COUNT, maxCount);
        activity.startActivityForResult(intent, requestCode);
    }
}
