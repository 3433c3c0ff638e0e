/*
 * Connects LoginActivity's view fields and its single click handler to views in its layout, and
 * disconnects them again in unbind. The constructor looks up each id, stores typed views in the
 * activity's fields, and gives every clickable view a debouncing listener that forwards to
 * onViewClicked. It keeps its own reference to each clickable view so unbind can detach every
 * listener, including those on views without a field in the activity.
 */
package com.caldanex.work.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldanex.work.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewBack;

  private View viewWxLogin;

  private View viewLogin;

  private View viewForgotPsd;

  private View viewXieyi;

  private View viewTvlogin;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so it only works after setContentView;
    // initUI calls setContentView before ButterKnife.bind for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found or the view has another type; the quoted text names the field
    // in that exception's message.
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", TextInputEditText.class);
    target.et_psd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'et_psd'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forgotpsd, "field 'tv_forgotpsd' and method 'onViewClicked'");
    target.tv_forgotpsd = Utils.castView(view, R.id.tv_forgotpsd, "field 'tv_forgotpsd'", TextView.class);
    // Kept only so unbind can remove this listener later.
    viewForgotPsd = view;
    // All six listeners forward to the same onViewClicked, which tells the views apart by id, and
    // the debouncing base class suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvlogin, "field 'tvlogin' and method 'onViewClicked'");
    target.tvlogin = Utils.castView(view, R.id.tvlogin, "field 'tvlogin'", TextView.class);
    viewTvlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // back, tvXieyi and wxLogin have no field in the activity, so only the listener is attached
    // and the view is kept here.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvXieyi, "method 'onViewClicked'");
    viewXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxLogin, "method 'onViewClicked'");
    viewWxLogin = view;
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
    LoginActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity after unbinding.
    target.et_account = null;
    target.et_psd = null;
    target.tv_forgotpsd = null;
    target.tv_login = null;
    target.tvlogin = null;

    // Removing each listener stops the views from calling onViewClicked on an activity that is no
    // longer bound.
    viewForgotPsd.setOnClickListener(null);
    viewForgotPsd = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewTvlogin.setOnClickListener(null);
    viewTvlogin = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewXieyi.setOnClickListener(null);
    viewXieyi = null;
    viewWxLogin.setOnClickListener(null);
    viewWxLogin = null;
  }
}
