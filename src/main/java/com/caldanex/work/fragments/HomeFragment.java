/*
 * Builds the market tab from four entry icons shown in two four-column grids. One grid is always
 * present; the other appears only while a checkbox is checked. Each grid has its own adapter over
 * the same item list. A tap at position n opens ENTRIES[n], so the item order and the class order
 * must match. The lazy-load hook does nothing, and onViewClicked opens search or messages by the
 * clicked id.
 */
package com.caldanex.work.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caldanex.work.R;
import com.caldanex.work.activity.DDZHActivity;
import com.caldanex.work.activity.DengjiActivity;
import com.caldanex.work.activity.HighSearchActivity;
import com.caldanex.work.activity.RWCenterActivity;
import com.caldanex.work.activity.ZMYGActivity;
import com.caldanex.work.adapter.HomeIconAdapter;
import com.caldanex.work.base.BaseLazyFragment;
import com.caldanex.work.bean.SetBean;
import com.caldanex.work.my.MyMessageActivity;
import com.caldanex.work.widget.indicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/** 市场: the market's entries into the beans market, levels, staff and tasks. */
public class HomeFragment extends BaseLazyFragment {
    /**
     * Indexed by adapter position: item 0 opens DDZHActivity and item 3 opens RWCenterActivity. An
     * icon added without a class here throws ArrayIndexOutOfBoundsException when tapped.
     */
    private static final Class<?>[] ENTRIES = {DDZHActivity.class, DengjiActivity.class, ZMYGActivity.class, RWCenterActivity.class};

    MagicIndicator tabBar2;
    CheckBox imgMore2;
    LinearLayout bgHead2;
    RecyclerView layMore;
    ImageView rightIcon;
    RecyclerView homeRecyclerView;
    SmartRefreshLayout refreshLayout;
    ImageView imgHead2;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before any use of the view fields below, which stay null until it
        // runs.
        ButterKnife.bind(this, view);
        List<SetBean.Item> items = new ArrayList<>();
        items.add(new SetBean.Item("icon_ddzh.png", "哆豆转换"));
        items.add(new SetBean.Item("icon_dengji.png", "我的等级"));
        items.add(new SetBean.Item("icon_zmyg.png", "招募员工"));
        items.add(new SetBean.Item("icon_rwzx.png", "任务中心"));
        // Four columns and four items fill exactly one row.
        homeRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        homeRecyclerView.setAdapter(entries(items));
        layMore.setLayoutManager(new GridLayoutManager(context, 4));
        // layMore gets its own adapter over the same items list, so both grids show the same four
        // entries.
        layMore.setAdapter(entries(items));
        imgMore2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When checked, the extra grid is shown. When unchecked, GONE removes it from the
                // layout instead of leaving empty space.
                layMore.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        return view;
    }

    private HomeIconAdapter entries(List<SetBean.Item> items) {
        HomeIconAdapter adapter = new HomeIconAdapter(context, R.layout.item_home_icon, items);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position comes from the adapter and ranges from 0 to 3 here.
                openActivity(ENTRIES[position]);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        return adapter;
    }

    @Override
    protected void lazyload() {
    }

    /**
     * Any other id falls through the switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_content2:
                openActivity(HighSearchActivity.class);
                break;
            case R.id.tv_right2:
                startActivity(new Intent(context, MyMessageActivity.class));
                break;
        }
    }
}
