/*
 * Binds MineGFActivity's four view fields by id from a root view and routes tv_left clicks to
 * onViewClicked through a debouncing listener. unbind nulls those fields and removes the listener,
 * and it can succeed only once per binding.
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

public class MineGFActivity_ViewBinding implements Unbinder {
  private MineGFActivity target;

  /**
   * Keeps the tv_left view so that unbind can remove its click listener after the target's fields
   * have been cleared.
   */
  private View view2131231746;

  @UiThread
  public MineGFActivity_ViewBinding(MineGFActivity target) {
    // This form looks up every view under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineGFActivity_ViewBinding(final MineGFActivity target, View source) {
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
  }

  @Override
  @CallSuper
  public void unbind() {
    MineGFActivity target = this.target;
    // The first unbind sets target to null, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLeft = null;
    target.srl = null;
    target.rlvItem = null;

    view2131231746.setOnClickListener(null);
    view2131231746 = null;
  }
}
