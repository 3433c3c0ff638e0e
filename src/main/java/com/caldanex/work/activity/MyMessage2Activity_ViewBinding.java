/*
 * Binds MyMessage2Activity's views by id under a root view. The back button's click is wired to
 * the activity's onViewClicked through a debouncing listener. unbind clears those references
 * again. A binding can be cleared only once: a second unbind throws.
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

public class MyMessage2Activity_ViewBinding implements Unbinder {
  private MyMessage2Activity target;

  private View viewTvLeft;

  @UiThread
  public MyMessage2Activity_ViewBinding(MyMessage2Activity target) {
    // With no root given, the activity's window decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessage2Activity_ViewBinding(final MyMessage2Activity target, View source) {
    this.target = target;

    View view;
    target.rlvTop = Utils.findRequiredViewAsType(source, R.id.rlvTop, "field 'rlvTop'", RecyclerView.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Kept so unbind can remove the click listener later.
    viewTvLeft = view;
    // The debouncing listener drops a click that follows another too closely, so rapid taps call
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessage2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail the check above.
    this.target = null;

    target.rlvTop = null;
    target.rlvItem = null;
    target.tvLeft = null;
    target.tvTitle = null;

    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
  }
}
