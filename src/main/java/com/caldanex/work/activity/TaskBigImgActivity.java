/*
 * Pages through images at full screen. Each page gets an ImageView made when the pager asks for it
 * and removed when the pager drops it. The intent supplies the paths, the title and the starting
 * page. The header's back view is shown and the save button is hidden.
 */
package com.caldanex.work.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;

import java.util.ArrayList;

/**
 * Pages full-screen through the images in "paths" (full URLs, or paths on the image host), from
 * "position", under the title "title".
 */
public class TaskBigImgActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView headerTitle;
    @BindView(R.id.tv_left)
    TextView headerLeftImg;
    @BindView(R.id.big_img_vp)
    ViewPager bigImgVp;
    @BindView(R.id.btn_save)
    Button btn_save;

    private ArrayList<String> paths;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_task_big_img);
        ButterKnife.bind(this);
        headerLeftImg.setVisibility(View.VISIBLE);
        btn_save.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // A missing extra becomes an empty list, so getCount returns 0 and the pager shows no
        // pages.
        paths = getIntent().getStringArrayListExtra("paths");
        if (paths == null) {
            paths = new ArrayList<>();
        }
        headerTitle.setText(getIntent().getStringExtra("title"));
        bigImgVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView itself, which is what lets this identity
                // test and the cast in destroyItem work.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(TaskBigImgActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                String path = paths.get(position);
                // A path containing "http" is loaded as is, and any other path is prefixed with
                // the image host. A failed load shows the app icon.
                Glide.with(TaskBigImgActivity.this).load(path.contains("http") ? path : "http://media-host.example/" + path)
                        .error(R.mipmap.app_icon).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Defaults to the first page when the extra is absent.
        bigImgVp.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    protected void initListener() {
    }

    public void onClick() {
        finish();
    }
}
