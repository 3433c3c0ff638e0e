/*
 * Binds the header, tab bar, lists and refresh layout fields of HomeFragment to views in its
 * layout. It also routes clicks on the title and right-hand text views to the fragment's
 * onViewClicked. The binder keeps the two clickable views in its own fields, so unbind can detach
 * their listeners after it nulls the fragment's fields.
 */
package com.caldanex.work.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldanex.work.R;
import com.caldanex.work.widget.indicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so that unbind can remove the listener set in the constructor.
   */
  private View viewTitleContent2;

  private View viewRight2;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for both clickable views; each one is copied into its own field right after the
    // lookup.
    View view;
    target.tabBar2 = Utils.findRequiredViewAsType(source, R.id.tabBar2, "field 'tabBar2'", MagicIndicator.class);
    target.imgMore2 = Utils.findRequiredViewAsType(source, R.id.img_more2, "field 'imgMore2'", CheckBox.class);
    target.bgHead2 = Utils.findRequiredViewAsType(source, R.id.bg_head2, "field 'bgHead2'", LinearLayout.class);
    target.layMore = Utils.findRequiredViewAsType(source, R.id.lay_more, "field 'layMore'", RecyclerView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerView, "field 'homeRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgHead2 = Utils.findRequiredViewAsType(source, R.id.img_head2, "field 'imgHead2'", ImageView.class);
    // The message names the method rather than a field, so a missing view reports which handler
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_title_content2, "method 'onViewClicked'");
    viewTitleContent2 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both views call the same method with the clicked view, so the fragment has to tell them
        // apart by the view it receives.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right2, "method 'onViewClicked'");
    viewRight2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBar2 = null;
    target.imgMore2 = null;
    target.bgHead2 = null;
    target.layMore = null;
    target.rightIcon = null;
    target.homeRecyclerView = null;
    target.refreshLayout = null;
    target.imgHead2 = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the fragment.
    viewTitleContent2.setOnClickListener(null);
    viewTitleContent2 = null;
    viewRight2.setOnClickListener(null);
    viewRight2 = null;
  }
}
