/*
 * Looks up the edt_money view and fourteen numbered text views in a TeamInComeActivity layout and
 * stores them in the activity's fields. Debounced taps on tv_left are sent to onViewClicked.
 * unbind reverses this and must be called at most once, after construction. It leaves the
 * activity's fields null, so the activity must not touch them after unbinding.
 */
package com.caldanex.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldanex.work.R;

public class TeamInComeActivity_ViewBinding implements Unbinder {
  private TeamInComeActivity target;

  private View view2131231746;

  @UiThread
  public TeamInComeActivity_ViewBinding(TeamInComeActivity target) {
    // The decor view is used as the root, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamInComeActivity_ViewBinding(final TeamInComeActivity target, View source) {
    this.target = target;

    View view;
    // edt_money is cast to TextView, so the layout may hold a TextView or any subclass of it, such
    // as EditText. A view of any other type makes this lookup throw.
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", TextView.class);
    target.txtOne = Utils.findRequiredViewAsType(source, R.id.txt_one, "field 'txtOne'", TextView.class);
    target.txtTwo = Utils.findRequiredViewAsType(source, R.id.txt_two, "field 'txtTwo'", TextView.class);
    target.txtThree = Utils.findRequiredViewAsType(source, R.id.txt_three, "field 'txtThree'", TextView.class);
    target.txtFour = Utils.findRequiredViewAsType(source, R.id.txt_four, "field 'txtFour'", TextView.class);
    target.txtFive = Utils.findRequiredViewAsType(source, R.id.txt_five, "field 'txtFive'", TextView.class);
    target.txtSix = Utils.findRequiredViewAsType(source, R.id.txt_six, "field 'txtSix'", TextView.class);
    target.txtSeven = Utils.findRequiredViewAsType(source, R.id.txt_seven, "field 'txtSeven'", TextView.class);
    target.txtEight = Utils.findRequiredViewAsType(source, R.id.txt_eight, "field 'txtEight'", TextView.class);
    target.txtNine = Utils.findRequiredViewAsType(source, R.id.txt_nine, "field 'txtNine'", TextView.class);
    target.txtTen = Utils.findRequiredViewAsType(source, R.id.txt_ten, "field 'txtTen'", TextView.class);
    target.txtEleven = Utils.findRequiredViewAsType(source, R.id.txt_eleven, "field 'txtEleven'", TextView.class);
    target.txtTwelve = Utils.findRequiredViewAsType(source, R.id.txt_twelve, "field 'txtTwelve'", TextView.class);
    target.txtThirteen = Utils.findRequiredViewAsType(source, R.id.txt_thirteen, "field 'txtThirteen'", TextView.class);
    target.txtFourteen = Utils.findRequiredViewAsType(source, R.id.txt_fourteen, "field 'txtFourteen'", TextView.class);
    // tv_left is only wired to a method and is not stored in a field, so the view kept for its
    // listener is the only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    view2131231746 = view;
    // The debouncing listener ignores repeat clicks until the main thread re-enables it, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamInComeActivity target = this.target;
    // Calling unbind a second time fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here, so a field added to the binding needs a
    // matching line in this block.
    target.edtMoney = null;
    target.txtOne = null;
    target.txtTwo = null;
    target.txtThree = null;
    target.txtFour = null;
    target.txtFive = null;
    target.txtSix = null;
    target.txtSeven = null;
    target.txtEight = null;
    target.txtNine = null;
    target.txtTen = null;
    target.txtEleven = null;
    target.txtTwelve = null;
    target.txtThirteen = null;
    target.txtFourteen = null;

    // Detaching the listener releases the target that the anonymous listener captured.
    view2131231746.setOnClickListener(null);
    view2131231746 = null;
  }
}
