/*
 * Lets the user choose where a red packet is placed and returns the choice to the caller as
 * address, area and type. It reads the last location cached in AppStore instead of locating the
 * device itself. The near and city rows show that place, and choosing either needs both the cached
 * location and a saved latitude. The nationwide choice works without any location.
 */
package com.caldanex.work.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.utils.AppStore;

/**
 * Where a new red packet is put: within two kilometres of here (type 1), this city (type 2) or
 * the whole country (type 3). Returns "address", "area" and the int "type".
 */
public class LocationActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvNear;
    private TextView tvCity;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_location);
        ((TextView) findViewById(R.id.tv_title)).setText("投放位置");
        tvNear = (TextView) findViewById(R.id.tvNear);
        tvCity = (TextView) findViewById(R.id.tvCity);
    }

    @Override
    protected void initData() {
        AMapLocation here = AppStore.aMapLocation;
        // Without a cached location, the rows keep the text from the layout.
        if (here != null) {
            tvNear.setText("附近两公里：" + here.getProvince() + here.getCity() + here.getDistrict());
            tvCity.setText("全城：" + here.getCity());
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(this);
        tvNear.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        findViewById(R.id.tvAll).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        AMapLocation here = AppStore.aMapLocation;
        int id = v.getId();
        if (id == R.id.tv_left) {
            finish();
        } else if (id == R.id.tvAll) {
            back("全国", "全国", 3);
        } else if (here == null || TextUtils.isEmpty(AppStore.x_Latitude)) {
            showToast("定位失败，请先在首页定位");
        } else if (id == R.id.tvNear) {
            // Example: province A, city B and district C return address "ABC", area "两公里" and type
            // 1; the city row would return "AB", "B" and 2.
            back(here.getProvince() + here.getCity() + here.getDistrict(), "两公里", 1);
        } else if (id == R.id.tvCity) {
            back(here.getProvince() + here.getCity(), here.getCity(), 2);
        }
    }

    private void back(String address, String area, int type) {
        setResult(RESULT_OK, new Intent().putExtra("address", address).putExtra("area", area).putExtra("type", type));
        finish();
    }
}
