/*
 * Looks up the refresh layout, the list and the four summary text views of FragmentRedPackage by
 * id when constructed, and clears all six fields on unbind.
 */
package com.caldanex.work.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldanex.work.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentRedPackage_ViewBinding implements Unbinder {
  private FragmentRedPackage target;

  @UiThread
  public FragmentRedPackage_ViewBinding(FragmentRedPackage target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type, so the layout
    // must contain all six views.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    target.tvLeftM = Utils.findRequiredViewAsType(source, R.id.tvLeftM, "field 'tvLeftM'", TextView.class);
    target.tvLeftT = Utils.findRequiredViewAsType(source, R.id.tvLeftT, "field 'tvLeftT'", TextView.class);
    target.tvRightM = Utils.findRequiredViewAsType(source, R.id.tvRightM, "field 'tvRightM'", TextView.class);
    target.tvRightT = Utils.findRequiredViewAsType(source, R.id.tvRightT, "field 'tvRightT'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRedPackage target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to views from a layout that is no
    // longer in use.
    target.srl = null;
    target.rlvItem = null;
    target.tvLeftM = null;
    target.tvLeftT = null;
    target.tvRightM = null;
    target.tvRightT = null;
  }
}
