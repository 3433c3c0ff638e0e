/*
 * Binds the reset-phone activity's views and sends clicks on four of them to the activity's one
 * onViewClicked handler, which gets the clicked view so it can tell them apart. The constructor
 * finds each view by id, casts it into the activity's field and, for each clickable view, keeps
 * the raw view in a field of this binder so unbind can detach the listener later. unbind runs
 * once: it clears the target, then the activity's fields, then removes each listener.
 */
package com.caldanex.work.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldanex.work.R;

public class ResetPhoneActivity_ViewBinding implements Unbinder {
  private ResetPhoneActivity target;

  /**
   * These raw views are kept only so unbind can remove their click listeners.
   */
  private View viewTvLeft;

  private View viewTvSetpsd;

  private View viewGetOldSms;

  private View viewGetNewSms;

  @UiThread
  public ResetPhoneActivity_ViewBinding(ResetPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPhoneActivity_ViewBinding(final ResetPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Calling findRequiredView and then castView, instead of findRequiredViewAsType, keeps the
    // untyped view for attaching the listener. The message names both the field and the method, so
    // a missing id reports what needed it.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    viewTvLeft = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // released, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_oldpsd = Utils.findRequiredViewAsType(source, R.id.et_oldpsd, "field 'et_oldpsd'", TextInputEditText.class);
    target.et_newpsd_sure = Utils.findRequiredViewAsType(source, R.id.et_newpsd_sure, "field 'et_newpsd_sure'", TextInputEditText.class);
    target.et_newpsd_sure1 = Utils.findRequiredViewAsType(source, R.id.et_newpsd_sure1, "field 'et_newpsd_sure1'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_setpsd, "field 'tv_setpsd' and method 'onViewClicked'");
    target.tv_setpsd = Utils.castView(view, R.id.tv_setpsd, "field 'tv_setpsd'", TextView.class);
    viewTvSetpsd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_old_sms, "field 'getOldSms' and method 'onViewClicked'");
    target.getOldSms = Utils.castView(view, R.id.get_old_sms, "field 'getOldSms'", TextView.class);
    viewGetOldSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_new_sms, "field 'getNewSms' and method 'onViewClicked'");
    target.getNewSms = Utils.castView(view, R.id.get_new_sms, "field 'getNewSms'", TextView.class);
    viewGetNewSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPhoneActivity target = this.target;
    // A second unbind throws here, before it would reach the listener fields, which are already
    // null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.tv_title = null;
    target.et_oldpsd = null;
    target.et_newpsd_sure = null;
    target.et_newpsd_sure1 = null;
    target.tv_setpsd = null;
    target.getOldSms = null;
    target.getNewSms = null;

    // Detaching each listener drops its reference to the activity, which it holds through the
    // captured final target.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvSetpsd.setOnClickListener(null);
    viewTvSetpsd = null;
    viewGetOldSms.setOnClickListener(null);
    viewGetOldSms = null;
    viewGetNewSms.setOnClickListener(null);
    viewGetNewSms = null;
  }
}
