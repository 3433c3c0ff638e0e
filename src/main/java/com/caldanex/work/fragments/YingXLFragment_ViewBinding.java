/*
 * Connects YingXLFragment's view fields to views found by id under a source view, and sends clicks
 * on tvBtn to onViewClicked. The constructor fails if a required view is missing or has the wrong
 * type. It keeps tvBtn in view2131231607 so unbind can remove its click listener. unbind clears
 * the fragment's fields once; calling it again throws IllegalStateException.
 */
package com.caldanex.work.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldanex.work.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YingXLFragment_ViewBinding implements Unbinder {
  private YingXLFragment target;

  private View view2131231607;

  @UiThread
  public YingXLFragment_ViewBinding(final YingXLFragment target, View source) {
    this.target = target;

    View view;
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    target.llEmptyBg = Utils.findRequiredViewAsType(source, R.id.llEmptyBg, "field 'llEmptyBg'", LinearLayout.class);
    target.ivEmptybg = Utils.findRequiredViewAsType(source, R.id.ivEmptybg, "field 'ivEmptybg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvBtn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tvBtn, "field 'tvBtn'", Button.class);
    view2131231607 = view;
    // ButterKnife's debouncing listener ignores a fast repeat click, so one tap opens a single
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YingXLFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call throw instead of clearing again.
    this.target = null;

    target.srl = null;
    target.rlvItem = null;
    target.llEmptyBg = null;
    target.ivEmptybg = null;
    target.tvBtn = null;

    view2131231607.setOnClickListener(null);
    view2131231607 = null;
  }
}
