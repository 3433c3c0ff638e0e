/*
 * Assigns HighSearchActivity's ten view fields from a layout when it is constructed and sets them
 * back to null in unbind. No click listeners are attached, so any event handling for these views
 * is left to the activity itself.
 */
package com.caldanex.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldanex.work.R;

public class HighSearchActivity_ViewBinding implements Unbinder {
  private HighSearchActivity target;

  @UiThread
  public HighSearchActivity_ViewBinding(HighSearchActivity target) {
    // Looks up the views under the window's decor view, so the activity's content view must be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HighSearchActivity_ViewBinding(HighSearchActivity target, View source) {
    this.target = target;

    // Every lookup uses findRequiredViewAsType, which fails if the id is missing or the view is
    // not of the given class, so the layout must contain all ten ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.cb_tm = Utils.findRequiredViewAsType(source, R.id.cb_tm, "field 'cb_tm'", CheckBox.class);
    target.cb_bm = Utils.findRequiredViewAsType(source, R.id.cb_bm, "field 'cb_bm'", CheckBox.class);
    target.et_start = Utils.findRequiredViewAsType(source, R.id.et_start, "field 'et_start'", EditText.class);
    target.et_end = Utils.findRequiredViewAsType(source, R.id.et_end, "field 'et_end'", EditText.class);
    target.et_start1 = Utils.findRequiredViewAsType(source, R.id.et_start1, "field 'et_start1'", EditText.class);
    target.et_end1 = Utils.findRequiredViewAsType(source, R.id.et_end1, "field 'et_end1'", EditText.class);
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighSearchActivity target = this.target;
    // Unbinding twice throws IllegalStateException, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer refers to views of the old layout.
    target.tvTitle = null;
    target.tv_left = null;
    target.cb_tm = null;
    target.cb_bm = null;
    target.et_start = null;
    target.et_end = null;
    target.et_start1 = null;
    target.et_end1 = null;
    target.et_keyword = null;
    target.tv_search = null;
  }
}
