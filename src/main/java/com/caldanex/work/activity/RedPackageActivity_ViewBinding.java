/*
 * Binds the tab bar and the pager of a RedPackageActivity from the given root view, and clears
 * both fields again on unbind().
 */
package com.caldanex.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldanex.work.R;

public class RedPackageActivity_ViewBinding implements Unbinder {
  private RedPackageActivity target;

  @UiThread
  public RedPackageActivity_ViewBinding(RedPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPackageActivity_ViewBinding(RedPackageActivity target, View source) {
    this.target = target;

    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tabTitle, "field 'tabTitle'", TabLayout.class);
    target.vpView = Utils.findRequiredViewAsType(source, R.id.vpView, "field 'vpView'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPackageActivity target = this.target;
    // A null target means unbind() has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTitle = null;
    target.vpView = null;
  }
}
