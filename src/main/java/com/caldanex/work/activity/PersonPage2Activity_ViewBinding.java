/*
 * Connects PersonPage2Activity's @BindView fields and its onViewClicked handler to views under a
 * given root. Each field is looked up by id and cast, and the four clickable views get debounced
 * listeners that forward to onViewClicked. The binding keeps references to those four views so
 * unbind can detach their listeners, and unbind nulls every bound field on the activity.
 * ButterKnife.bind in initUI creates it after setContentView, and unbind may run only once.
 */
package com.caldanex.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldanex.work.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonPage2Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private PersonPage2Activity target;

  /**
   * Only views that were given a listener are kept, so unbind can remove it.
   */
  private View tvLeftView;
  private View llg2View;
  private View llf2View;
  private View lld2View;

  @UiThread
  public PersonPage2Activity_ViewBinding(PersonPage2Activity target) {
    // The window's decor view is the root, so ids are searched in the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonPage2Activity_ViewBinding(final PersonPage2Activity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Required lookup: a missing id or a wrong type fails here with a message naming the field and
    // method.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // Ignores clicks that arrive before the main thread has run again after the last one, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'rl'", SmartRefreshLayout.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.fix_scol, "field 'myScrollView'", NestedScrollView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llg2, "field 'llg2' and method 'onViewClicked'");
    target.llg2 = Utils.castView(view, R.id.llg2, "field 'llg2'", LinearLayout.class);
    llg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llf2, "field 'llf2' and method 'onViewClicked'");
    target.llf2 = Utils.castView(view, R.id.llf2, "field 'llf2'", LinearLayout.class);
    llf2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lld2, "field 'lld2' and method 'onViewClicked'");
    target.lld2 = Utils.castView(view, R.id.lld2, "field 'lld2'", LinearLayout.class);
    lld2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    target.tvgn2 = Utils.findRequiredViewAsType(source, R.id.tvgn2, "field 'tvgn2'", TextView.class);
    target.tvfn2 = Utils.findRequiredViewAsType(source, R.id.tvfn2, "field 'tvfn2'", TextView.class);
    target.tvdn2 = Utils.findRequiredViewAsType(source, R.id.tvdn2, "field 'tvdn2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonPage2Activity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLeft = null;
    target.rl = null;
    target.myScrollView = null;
    target.ll_top = null;
    target.llg2 = null;
    target.llf2 = null;
    target.lld2 = null;
    target.rlvItem = null;
    target.tvgn2 = null;
    target.tvfn2 = null;
    target.tvdn2 = null;

    // Listeners are removed so the views no longer hold this binding or the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    llg2View.setOnClickListener(null);
    llg2View = null;
    llf2View.setOnClickListener(null);
    llf2View = null;
    lld2View.setOnClickListener(null);
    lld2View = null;
  }
}
