/*
 * Binds a NewClassActivity's header, title, list and refresh views, and routes taps on tv_left to
 * its no-argument onViewClicked(). The window-only constructor searches from the decor view; the
 * two-argument one performs the lookups, which throw if a view is missing or has the wrong type.
 * unbind nulls the five fields, removes the single installed listener, and throws if it is called
 * again.
 */
package com.caldanex.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldanex.work.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewClassActivity_ViewBinding implements Unbinder {
  private NewClassActivity target;

  private View tvLeftView;

  @UiThread
  public NewClassActivity_ViewBinding(NewClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewClassActivity_ViewBinding(final NewClassActivity target, View source) {
    this.target = target;

    View view;
    target.bg_head = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bg_head'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // Only tv_left gets a listener, so the handler takes no view argument. The raw view is kept in
    // tvLeftView so unbind can detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewClassActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg_head = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // The listener captures target, so it is removed to stop the view from holding the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
