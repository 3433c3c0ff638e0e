/*
 * Lets the user crop an image loaded from the file path in the incoming intent. The crop is
 * written as a JPEG into the app cache, and its absolute path goes back to the caller with
 * RESULT_OK. Back finishes without setting a result, and a failed write shows a toast and keeps
 * the screen open.
 */
package com.caldanex.work.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;
import com.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Crops the picture at the extra "path"; 确定 saves the crop to a file and returns its path under "path". */
public class CropActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.CropImageView)
    CropImageView CropImageView;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_crop);
        ButterKnife.bind(this);
        tvTitle.setText("裁剪图片");
    }

    @Override
    protected void initData() {
        // decodeFile loads the full-size bitmap and returns null when the path can't be decoded.
        CropImageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));
    }

    @Override
    protected void initListener() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_ok:
                // The millisecond timestamp gives each crop its own file name, so an earlier
                // result file is not overwritten.
                File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
                // try-with-resources closes the stream on success and on failure. JPEG quality 90
                // is on the 0–100 scale.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    CropImageView.getCroppedImage().compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    showToast("图片保存失败");
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
                finish();
                break;
        }
    }
}
