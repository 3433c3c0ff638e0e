/*
 * Stand-in for ImagePicker's picking screen (com.lcw.library.imagepicker), not served here: asks
 * the system picker (ACTION_GET_CONTENT, several allowed) for images, copies each chosen one that
 * is not a plain file into the app's cache, and returns at most the allowed count of file paths
 * under "selectItems". Cancelled or nothing chosen: RESULT_CANCELED.
 */
package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lcw.library.imagepicker.ImagePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_MAX_COUNT = "maxCount";
    private static final int REQUEST_SYSTEM_PICKER = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int max = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        startActivityForResult(Intent.createChooser(pick, title), REQUEST_SYSTEM_PICKER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM_PICKER) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            int max = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
            for (Uri uri : uris(data)) {
                if (paths.size() >= max) {
                    break;
                }
                String path = toFile(uri, paths.size());
                if (path != null) {
                    paths.add(path);
                }
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, paths));
        }
        finish();
    }

    private static List<Uri> uris(Intent data) {
        List<Uri> out = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                out.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            out.add(data.getData());
        }
        return out;
    }

    /** A plain file's own path; anything else copied into the cache. Null when it can't be read. */
    private String toFile(Uri uri, int index) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath()).isFile() ? uri.getPath() : null;
        }
        File dir = new File(getCacheDir(), "imagepicker");
        dir.mkdirs();
        // A copy is always named .jpg, whatever the image's format; the library's own picker
        // returns media-store file paths and copies nothing.
        File out = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
