/*
 * Publishes a post made of text and up to nine pictures. Picked image paths collect in imagePaths
 * over repeated picker rounds and are shown as thumbnails. On publish, a post without images goes
 * straight to addDynamic. A post with images first uploads them through ApiUtils.UploadImg, and
 * the server paths it returns are passed on. The loading dialog opened in publish is closed in
 * each callback branch of the upload and post requests.
 */
package com.caldanex.work.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.bean.Response;
import com.caldanex.work.https.HttpUtils;
import com.caldanex.work.https.onOKJsonHttpResponseHandler;
import com.caldanex.work.utils.ApiUtils;
import com.caldanex.work.widget.GlideLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lcw.library.imagepicker.ImagePicker;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;

/** Publishes a dynamic: its text and up to nine images; RESULT_OK once the backend has it. */
public class FabuActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code that ties onActivityResult back to the picker started from tvAddImg.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 0x01;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private EditText etContent;
    private LinearLayout llImgs;
    private TextView tvAddImg;
    /**
     * Capped at nine both by the picker's max count and by onActivityResult; it holds the
     * selection until publish.
     */
    private final ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_fabu);
        tvLeft = findViewById(R.id.tvLeft);
        tvTitle = findViewById(R.id.tvTitle);
        tvRight = findViewById(R.id.tvRight);
        etContent = findViewById(R.id.etContent);
        llImgs = findViewById(R.id.llImgs);
        tvAddImg = findViewById(R.id.tvAddImg);
        tvTitle.setText("发布动态");
        tvRight.setText("发布");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvAddImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvAddImg:
                // The max count is what remains of nine: with 4 already picked, 5 more are
                // allowed.
                ImagePicker.getInstance()
                        .setTitle("选择")
                        .showImage(true)
                        .setSingleType(true)
                        .setMaxCount(9 - imagePaths.size())
                        .setImageLoader(new GlideLoader())
                        .start(this, REQUEST_SELECT_IMAGES_CODE);
                break;
            case R.id.tvRight:
                publish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves the list and the thumbnails unchanged.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> picked = data.getStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES);
            if (picked != null) {
                for (String path : picked) {
                    // Keeps the nine-image cap even if the picker returns more than it was asked
                    // for; extra paths are dropped.
                    if (imagePaths.size() < 9) {
                        imagePaths.add(path);
                    }
                }
            }
            showImages();
        }
    }

    private void showImages() {
        // Rebuilds every thumbnail from imagePaths each time instead of appending only the new
        // ones.
        llImgs.removeAllViews();
        // 70dp in pixels: at density 3.0 that is 210 px, with a 21 px right margin.
        int size = (int) (70 * getResources().getDisplayMetrics().density);
        for (String path : imagePaths) {
            ImageView iv = new ImageView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = size / 10;
            llImgs.addView(iv, lp);
            Glide.with(this).load(path).centerCrop().into(iv);
        }
        // The add button hides once nine images are picked, so the picker can't be opened with a
        // max count of zero.
        tvAddImg.setVisibility(imagePaths.size() < 9 ? View.VISIBLE : View.GONE);
    }

    private void publish() {
        final String content = etContent.getText().toString().trim();
        // A post needs text or at least one image; text of only spaces counts as empty after trim.
        if (TextUtils.isEmpty(content) && imagePaths.isEmpty()) {
            showToast("请输入内容");
            return;
        }
        showLoadingDialog();
        if (imagePaths.isEmpty()) {
            // No upload is needed, so an empty list is passed and the img field is sent as an
            // empty string.
            addDynamic(content, new ArrayList<String>());
        } else {
            ApiUtils.UploadImg("http://api.example//app.php/Dynamic/uploadImg", imagePaths, new ApiUtils.CallBackUpLoad() {
                @Override
                public void callBack(List<String> paths) {
                    // A null list signals a failed upload, and the post is not sent.
                    if (paths == null) {
                        closeLoadingDialog();
                        showToast("图片上传失败");
                        return;
                    }
                    addDynamic(content, paths);
                }
            });
        }
    }

    /** The text goes URL-encoded (as the feed decodes it), the images as a JSON array of their stored paths. */
    private void addDynamic(String content, List<String> paths) {
        RequestParams params = new RequestParams();
        try {
            // Percent-encodes the text. Java always supports UTF-8, so the catch branch, which
            // sends the raw text, is only a formal fallback.
            params.put("content", URLEncoder.encode(content, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            params.put("content", content);
        }
        // Example: two uploaded paths become a JSON array string such as ["a.jpg","b.jpg"].
        params.put("img", paths.isEmpty() ? "" : new Gson().toJson(paths));
        HttpUtils.post("http://api.example//app.php/Dynamic/addDynamic", params, new onOKJsonHttpResponseHandler<Object>(new TypeToken<Response<Object>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<Object> response) {
                closeLoadingDialog();
                // RESULT_OK tells the caller the post went through. A rejection from the backend
                // shows its message and leaves the draft on screen.
                if (response.isSuccess()) {
                    showToast("发布成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                closeLoadingDialog();
                showToast("网络错误");
            }
        });
    }
}
