/*
 * Fills HYCenterActivity's view fields from a layout and routes taps on tv_left and btnAgen to
 * onViewClicked, both through debouncing listeners. The constructor does every lookup at once, and
 * unbind undoes the bindings and may run only once.
 */
package com.caldanex.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldanex.work.R;

public class HYCenterActivity_ViewBinding implements Unbinder {
  private HYCenterActivity target;

  private View tvLeftView;
  private View btnAgenView;

  @UiThread
  public HYCenterActivity_ViewBinding(HYCenterActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HYCenterActivity_ViewBinding(final HYCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvleft' and method 'onViewClicked'");
    target.tvleft = Utils.castView(view, R.id.tv_left, "field 'tvleft'", TextView.class);
    // Kept so that unbind can remove the listener.
    tvLeftView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvtext = Utils.findRequiredViewAsType(source, R.id.tvtext, "field 'tvtext'", TextView.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.llNo, "field 'llNo'", LinearLayout.class);
    target.llYes = Utils.findRequiredViewAsType(source, R.id.llYes, "field 'llYes'", LinearLayout.class);
    // btnAgen has no field in the activity, so only its listener is bound and the view is kept in
    // btnAgenView for unbind.
    view = Utils.findRequiredView(source, R.id.btnAgen, "method 'onViewClicked'");
    btnAgenView = view;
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
    HYCenterActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvleft = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvtext = null;
    target.llNo = null;
    target.llYes = null;

    // Removing the listeners stops the views from keeping the activity reachable through them
    // after unbind.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    btnAgenView.setOnClickListener(null);
    btnAgenView = null;
  }
}
