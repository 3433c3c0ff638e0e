/*
 * Binds the verification-code screen's views to InputCodeActivity fields and sends clicks on the
 * code text and the back control to its onViewClicked. unbind undoes all of this. The constructor
 * must run after the layout is set, because every lookup requires its view to exist. unbind may be
 * called only once.
 */
package com.caldanex.work.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldanex.work.R;
import com.caldanex.work.utils.PhoneCode;

public class InputCodeActivity_ViewBinding implements Unbinder {
  private InputCodeActivity target;

  private View tvCode;

  /**
   * The activity has no field for back, so this reference is the only way unbind can reach the
   * view to detach its listener.
   */
  private View back;

  @UiThread
  public InputCodeActivity_ViewBinding(InputCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputCodeActivity_ViewBinding(final InputCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the layout lacks this id or the view is not a
    // PhoneCode.
    target.pc = Utils.findRequiredViewAsType(source, R.id.pc, "field 'pc'", PhoneCode.class);
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    tvCode = view;
    // A DebouncingOnClickListener ignores further clicks until its re-enable post runs on the main
    // thread, and that pause is shared by every listener of this kind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvtophone = Utils.findRequiredViewAsType(source, R.id.tvtophone, "field 'tvtophone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    back = view;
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
    InputCodeActivity target = this.target;
    // Because target is cleared first, a second unbind reaches this check and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pc = null;
    target.tvCode = null;
    target.tvtophone = null;

    tvCode.setOnClickListener(null);
    tvCode = null;
    back.setOnClickListener(null);
    back = null;
  }
}
