/*
 * Binds the views of ZeroBuyActivity's layout onto the activity's fields through ButterKnife's
 * Unbinder contract, and wires taps on the left text view to target.onViewClicked. One constructor
 * looks views up from the window's decor view and the other from any root it is given. Both assign
 * every field before returning. unbind reverses this once, nulling the fields and detaching the
 * listener.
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

public class ZeroBuyActivity_ViewBinding implements Unbinder {
  private ZeroBuyActivity target;

  /**
   * Held so that unbind can still detach the click listener after target.tvLeft has been nulled.
   */
  private View tvLeftView;

  @UiThread
  public ZeroBuyActivity_ViewBinding(ZeroBuyActivity target) {
    // The decor view holds the activity's content, so setContentView must already have run or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZeroBuyActivity_ViewBinding(final ZeroBuyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, naming the field and method from
    // this description string.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still pending,
    // so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    ZeroBuyActivity target = this.target;
    // A second unbind fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
