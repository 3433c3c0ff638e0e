/*
 * Finds the two required views by id in the source view and assigns them to the fragment. unbind
 * nulls both and clears the target, and it throws if called a second time.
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

/**
 * ButterKnife binding that fills MyDDOrderFragment's refresh layout and list from the inflated
 * layout.
 */
public class MyDDOrderFragment_ViewBinding implements Unbinder {
  private MyDDOrderFragment target;

  @UiThread
  public MyDDOrderFragment_ViewBinding(MyDDOrderFragment target, View source) {
    this.target = target;

    // Fails at bind time, naming the field, if srl is missing or is not a SmartRefreshLayout.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDDOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.srl = null;
    target.rlvItem = null;
  }
}
