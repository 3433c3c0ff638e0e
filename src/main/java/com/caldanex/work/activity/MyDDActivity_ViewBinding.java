/*
 * Binds MyDDActivity's seven view fields by id from a root view. It also attaches debouncing click
 * listeners to tv_left, tvZr and tvSc, and all three call onViewClicked, which branches on the
 * clicked view's id. tvZr and tvSc are looked up only to receive listeners, and no field on the
 * target holds them. unbind nulls the seven fields and removes the three listeners, and a second
 * call throws.
 */
package com.caldanex.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldanex.work.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyDDActivity_ViewBinding implements Unbinder {
  private MyDDActivity target;

  /**
   * Each of these three View fields keeps one clickable view so that unbind can remove its
   * listener.
   */
  private View view2131231746;

  private View view2131231712;

  private View view2131231680;

  @UiThread
  public MyDDActivity_ViewBinding(MyDDActivity target) {
    // This form looks up every view under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDDActivity_ViewBinding(final MyDDActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view2131231746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.tvYesterday = Utils.findRequiredViewAsType(source, R.id.tvYesterday, "field 'tvYesterday'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tvToday, "field 'tvToday'", TextView.class);
    // tvZr and tvSc are required lookups, so a layout missing either one fails here. The
    // description string names the method that needed the view.
    view = Utils.findRequiredView(source, R.id.tvZr, "method 'onViewClicked'");
    view2131231712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSc, "method 'onViewClicked'");
    view2131231680 = view;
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
    MyDDActivity target = this.target;
    // The first unbind sets target to null, so a second call ends here with an exception instead
    // of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLeft = null;
    target.srl = null;
    target.rlvItem = null;
    target.tvAll = null;
    target.tvYesterday = null;
    target.tvToday = null;

    view2131231746.setOnClickListener(null);
    view2131231746 = null;
    view2131231712.setOnClickListener(null);
    view2131231712 = null;
    view2131231680.setOnClickListener(null);
    view2131231680 = null;
  }
}
