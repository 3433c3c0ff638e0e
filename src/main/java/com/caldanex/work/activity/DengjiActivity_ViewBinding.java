/*
 * Binds DengjiActivity's annotated fields to views found by id and wires the back text and the
 * recovery button to its onViewClicked. The constructor resolves every view eagerly and keeps the
 * two clickable views. unbind nulls the activity's fields, then detaches those listeners, and it
 * may run only once.
 */
package com.caldanex.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldanex.work.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DengjiActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  private DengjiActivity target;

  /**
   * Kept so unbind can remove the listeners, since each anonymous listener captures the activity.
   */
  private View tvLeftClick;
  private View btnHfClick;

  @UiThread
  public DengjiActivity_ViewBinding(DengjiActivity target) {
    // Searches from the decor view, so the activity's content view must already be set, as
    // DengjiActivity does just before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DengjiActivity_ViewBinding(final DengjiActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_left is found once, cast for the field and given the listener, so the field and the click
    // target are the same view.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SeekBar.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.tvGroupId = Utils.findRequiredViewAsType(source, R.id.tvGroupId, "field 'tvGroupId'", TextView.class);
    target.tvHhr = Utils.findRequiredViewAsType(source, R.id.tvHhr, "field 'tvHhr'", TextView.class);
    target.tvYxl = Utils.findRequiredViewAsType(source, R.id.tvYxl, "field 'tvYxl'", TextView.class);
    target.tvHhr2 = Utils.findRequiredViewAsType(source, R.id.tvHhr2, "field 'tvHhr2'", TextView.class);
    target.tvYxl2 = Utils.findRequiredViewAsType(source, R.id.tvYxl2, "field 'tvYxl2'", TextView.class);
    target.tvHpercent = Utils.findRequiredViewAsType(source, R.id.tvHpercent, "field 'tvHpercent'", TextView.class);
    target.tvYpercent = Utils.findRequiredViewAsType(source, R.id.tvYpercent, "field 'tvYpercent'", TextView.class);
    target.ivVtext = Utils.findRequiredViewAsType(source, R.id.ivVtext, "field 'ivVtext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnHf, "field 'btnHf' and method 'onViewClicked'");
    target.btnHf = Utils.castView(view, R.id.btnHf, "field 'btnHf'", Button.class);
    btnHfClick = view;
    // Both click listeners forward to the same method, which switches on the view id.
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
    DengjiActivity target = this.target;
    // A second unbind throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLeft = null;
    target.srl = null;
    target.rlvItem = null;
    target.sb = null;
    target.nsv = null;
    target.tvGroupId = null;
    target.tvHhr = null;
    target.tvYxl = null;
    target.tvHhr2 = null;
    target.tvYxl2 = null;
    target.tvHpercent = null;
    target.tvYpercent = null;
    target.ivVtext = null;
    target.btnHf = null;

    // Removing the listeners ends the views' hold on the activity once its fields are cleared.
    tvLeftClick.setOnClickListener(null);
    tvLeftClick = null;
    btnHfClick.setOnClickListener(null);
    btnHfClick = null;
  }
}
