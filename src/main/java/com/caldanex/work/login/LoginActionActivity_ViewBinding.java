/*
 * Binds the login entry screen's views to LoginActionActivity. It fills et_account, tv_login and
 * tvlogin, and attaches debounced click listeners to tv_login, tvlogin, back, tvXieyi and wxLogin.
 * All of these listeners forward to onViewClicked, which dispatches by view id. Every lookup is
 * required, so a layout missing any of these ids throws during binding. unbind clears the fields
 * and detaches each listener, and throws if called twice.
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

public class LoginActionActivity_ViewBinding implements Unbinder {
  private LoginActionActivity target;

  private View tv_login;

  private View tvlogin;

  /**
   * The activity has no fields for back, xieyi and wxLogin, so these references are what let
   * unbind remove their listeners.
   */
  private View back;

  /**
   * Holds the view with id tvXieyi.
   */
  private View xieyi;

  private View wxLogin;

  @UiThread
  public LoginActionActivity_ViewBinding(LoginActionActivity target) {
    // Binds against the decor view, so ids anywhere in the activity's window are found; this must
    // run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActionActivity_ViewBinding(final LoginActionActivity target, View source) {
    this.target = target;

    View view;
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tv_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvlogin, "field 'tvlogin' and method 'onViewClicked'");
    target.tvlogin = Utils.castView(view, R.id.tvlogin, "field 'tvlogin'", TextView.class);
    tvlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvXieyi, "method 'onViewClicked'");
    xieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The wxLogin view is required too, even though the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.wxLogin, "method 'onViewClicked'");
    wxLogin = view;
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
    LoginActionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind hits the check above.
    this.target = null;

    target.et_account = null;
    target.tv_login = null;
    target.tvlogin = null;

    // Listeners are removed so the views no longer hold a reference back to the activity after
    // unbinding.
    tv_login.setOnClickListener(null);
    tv_login = null;
    tvlogin.setOnClickListener(null);
    tvlogin = null;
    back.setOnClickListener(null);
    back = null;
    xieyi.setOnClickListener(null);
    xieyi = null;
    wxLogin.setOnClickListener(null);
    wxLogin = null;
  }
}
