/*
 * Connects the srl and rlvItem fields of EmployerFragment to views found by id in the inflated
 * layout, and clears those fields again on unbind.
 */
package com.caldanex.work.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldanex.work.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EmployerFragment_ViewBinding implements Unbinder {
  private EmployerFragment target;

  @UiThread
  public EmployerFragment_ViewBinding(EmployerFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, so construction fails instead
    // of leaving a null field.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployerFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rlvItem = null;
  }
}
