/*
 * Connects OrderDeatilActivity to its layout. The constructor looks up each required view by id
 * under a root and stores it in the activity's fields. Clicks on the back, confirm and tvDfl views
 * go to the activity's onViewClicked with the clicked view, and that handler switches on its id.
 * unbind nulls those fields and detaches the three listeners; it must follow construction and may
 * run only once.
 */
package com.caldanex.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldanex.work.R;
import com.caldanex.work.widget.CircleImageView;

public class OrderDeatilActivity_ViewBinding implements Unbinder {
  private OrderDeatilActivity target;

  /**
   * The three click views are kept so unbind can remove their listeners; tvDfl has no activity
   * field, so this is its only reference here.
   */
  private View tvLeftView;

  private View tvSureView;

  private View tvDflView;

  @UiThread
  public OrderDeatilActivity_ViewBinding(OrderDeatilActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDeatilActivity_ViewBinding(final OrderDeatilActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing, and the description string names the field or
    // method in the error.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the single handler tell the three views apart by id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civHead, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvDj = Utils.findRequiredViewAsType(source, R.id.tvDj, "field 'tvDj'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvMdd = Utils.findRequiredViewAsType(source, R.id.tvMdd, "field 'tvMdd'", TextView.class);
    target.tvFl = Utils.findRequiredViewAsType(source, R.id.tvFl, "field 'tvFl'", TextView.class);
    target.tvKc = Utils.findRequiredViewAsType(source, R.id.tvKc, "field 'tvKc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound only for clicks, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.tvDfl, "method 'onViewClicked'");
    tvDflView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDeatilActivity target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.rg = null;
    target.civHead = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvDj = null;
    target.tvPrice = null;
    target.tvMdd = null;
    target.tvFl = null;
    target.tvKc = null;
    target.tvSure = null;

    // Detaching each listener drops its reference back to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvDflView.setOnClickListener(null);
    tvDflView = null;
  }
}
