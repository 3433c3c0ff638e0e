/*
 * Shows a bottom dialog with an album choice and a cancel choice. The album choice dismisses the
 * dialog and adds a headless PickFragment carrying the current listener. That fragment starts the
 * picker activity, gives the first chosen path to the listener and then removes itself. Cancel
 * only dismisses the dialog.
 */
package com.caldanex.work.widget;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.caldanex.work.R;
import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import java.util.ArrayList;

/** A bottom sheet to pick one image from the album; the listener gets the picked file's path. */
public class ImageSelectDialog extends Dialog {
    private final Activity activity;
    private onImageSelectDialogListener listener;

    public ImageSelectDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        setContentView(R.layout.dialog_image_select);
        // getWindow can return null, so the bottom gravity is applied only when a window exists.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
        findViewById(R.id.tvAlbum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                PickFragment fragment = new PickFragment();
                // The listener is copied at tap time, so a listener set after the tap does not
                // reach the fragment already added.
                fragment.listener = listener;
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state, where commit would throw.
                ImageSelectDialog.this.activity.getFragmentManager().beginTransaction()
                        .add(fragment, "image_select").commitAllowingStateLoss();
            }
        });
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public ImageSelectDialog setOnImageSelectDialogListener(onImageSelectDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public interface onImageSelectDialogListener {
        void onImageSelectResult(String path);
    }

    /** Runs the picker for one image and hands its path to the listener. */
    public static class PickFragment extends Fragment {
        onImageSelectDialogListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The picker starts only on first creation, so a fragment restored from saved state
            // does not open a second picker.
            if (savedInstanceState == null) {
                startActivityForResult(new Intent(getActivity(), ImagePickerActivity.class), 1);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // If the picker is cancelled, returns no data, or there is no listener, nothing is
            // delivered, but the fragment is still removed below.
            if (resultCode == Activity.RESULT_OK && data != null && listener != null) {
                ArrayList<String> paths = data.getStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES);
                if (paths != null && !paths.isEmpty()) {
                    // Only the first path is handed on, even if the picker returned several.
                    listener.onImageSelectResult(paths.get(0));
                }
            }
            // Removal runs on every outcome, so each album tap leaves no fragment behind once its
            // result arrives.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
