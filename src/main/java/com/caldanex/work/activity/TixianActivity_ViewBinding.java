/*
 * The four numbered view fields exist only so unbind can remove their listeners. rlWX, rlZFB and
 * tvSure are bound for clicks alone and have no activity field. Every click passes the clicked
 * view on, so onViewClicked must tell the four apart itself.
 */
package com.caldanex.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldanex.work.R;

/**
 * Binds the withdraw screen's view fields and routes its four clicks to onViewClicked; unbind
 * undoes both once.
 */
public class TixianActivity_ViewBinding implements Unbinder {
  private TixianActivity target;

  /**
   * Holds the tv_left view. The next three fields hold rlWX, rlZFB and tvSure, in that order.
   */
  private View view2131231750;

  private View view2131231362;

  private View view2131231366;

  private View view2131231688;

  @UiThread
  public TixianActivity_ViewBinding(TixianActivity target) {
    // The decor view is the lookup source, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TixianActivity_ViewBinding(final TixianActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when the view is missing or of
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view2131231750 = view;
    // Debouncing drops a repeat click that arrives before the previous one is handed off, so a
    // quick double tap on tvSure reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlWX, "method 'onViewClicked'");
    view2131231362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlZFB, "method 'onViewClicked'");
    view2131231366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onViewClicked'");
    view2131231688 = view;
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
    TixianActivity target = this.target;
    // A null target marks a binding already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.rlvItem = null;
    target.iv1 = null;
    target.iv2 = null;

    // Listeners are cleared before their views are dropped, so no click reaches the unbound
    // activity.
    view2131231750.setOnClickListener(null);
    view2131231750 = null;
    view2131231362.setOnClickListener(null);
    view2131231362 = null;
    view2131231366.setOnClickListener(null);
    view2131231366 = null;
    view2131231688.setOnClickListener(null);
    view2131231688 = null;
  }
}
