/*
 * Finds six views in the activity's window, or in a given root view, by resource id, checks each
 * against its expected type and stores it in the activity's fields. unbind later sets those fields
 * back to null. The binder must be built after the layout is set, and unbind may run only once,
 * because a second call finds the target already null and throws.
 */
package com.caldanex.work.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldanex.work.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_oldpsd = Utils.findRequiredViewAsType(source, R.id.et_oldpsd, "field 'et_oldpsd'", TextInputEditText.class);
    target.et_newpsd_sure = Utils.findRequiredViewAsType(source, R.id.et_newpsd_sure, "field 'et_newpsd_sure'", TextInputEditText.class);
    target.et_newpsd_sure1 = Utils.findRequiredViewAsType(source, R.id.et_newpsd_sure1, "field 'et_newpsd_sure1'", TextInputEditText.class);
    target.tv_setpsd = Utils.findRequiredViewAsType(source, R.id.tv_setpsd, "field 'tv_setpsd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // Clearing the target before the fields makes a repeat call throw here instead of quietly
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.tv_title = null;
    target.et_oldpsd = null;
    target.et_newpsd_sure = null;
    target.et_newpsd_sure1 = null;
    target.tv_setpsd = null;
  }
}
