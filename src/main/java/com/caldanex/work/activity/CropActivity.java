package com.caldanex.work.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;
import com.edmodo.cropper.CropImageView;

/** Crops an image. */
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
    }

    @Override
    protected void initListener() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }
}
