/*
 * Binds the daily bonus screen's views into the activity's fields and sends every clickable view
 * to the activity's single onViewClicked method, which tells them apart by view id. The
 * constructor looks up each view by id under a root view and fails if a required view is absent or
 * has the wrong type. It also keeps the clickable views in its own fields. unbind undoes both
 * halves: it nulls the activity's view fields, then detaches and forgets each listener, and it may
 * run only once per binding.
 */
package com.caldanex.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldanex.work.R;
import com.caldanex.work.widget.CircleImageView;

public class DailyBonusActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and a null here is how a second
   * unbind is detected.
   */
  private DailyBonusActivity target;

  /**
   * Clickable views are kept here because several of them, such as the back image and the info
   * row, have no activity field, yet unbind still has to remove their listeners.
   */
  private View txtQdClick;
  private View txtQdOneClick;
  private View txtInfoClick;
  private View imgBackClick;
  private View llInfoClick;
  private View txtGwClick;
  private View txtTuijianClick;
  private View txtRecordClick;

  @UiThread
  public DailyBonusActivity_ViewBinding(DailyBonusActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this runs, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyBonusActivity_ViewBinding(final DailyBonusActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view by id and casts it in one step; the quoted text is only the description used
    // in the exception when the view is absent or the cast fails.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.txtGroupName = Utils.findRequiredViewAsType(source, R.id.txt_group_name, "field 'txtGroupName'", TextView.class);
    target.txtOne = Utils.findRequiredViewAsType(source, R.id.txt_one, "field 'txtOne'", TextView.class);
    // Views that are both a field and a click target are found once as a plain View and then cast
    // for the field, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.txt_qd, "field 'txtQd' and method 'onViewClicked'");
    target.txtQd = Utils.castView(view, R.id.txt_qd, "field 'txtQd'", TextView.class);
    txtQdClick = view;
    // The debouncing listener filters rapid repeat clicks before doClick runs; the anonymous class
    // captures the final target, which is why unbind clears these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Shares the handler with txtQd; the activity can tell the two apart only by the id of the
    // view passed in v.
    view = Utils.findRequiredView(source, R.id.txt_qdone, "field 'txtQdOne' and method 'onViewClicked'");
    target.txtQdOne = Utils.castView(view, R.id.txt_qdone, "field 'txtQdOne'", TextView.class);
    txtQdOneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineOne = Utils.findRequiredView(source, R.id.line_one, "field 'lineOne'");
    target.txtTwo = Utils.findRequiredViewAsType(source, R.id.txt_two, "field 'txtTwo'", TextView.class);
    target.lineTwo = Utils.findRequiredView(source, R.id.line_two, "field 'lineTwo'");
    target.txtThree = Utils.findRequiredViewAsType(source, R.id.txt_three, "field 'txtThree'", TextView.class);
    target.lineThree = Utils.findRequiredView(source, R.id.line_three, "field 'lineThree'");
    view = Utils.findRequiredView(source, R.id.txt_info, "field 'txtInfo' and method 'onViewClicked'");
    target.txtInfo = Utils.castView(view, R.id.txt_info, "field 'txtInfo'", TextView.class);
    txtInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtFour = Utils.findRequiredViewAsType(source, R.id.txt_four, "field 'txtFour'", TextView.class);
    target.lineFour = Utils.findRequiredView(source, R.id.line_four, "field 'lineFour'");
    target.txtFive = Utils.findRequiredViewAsType(source, R.id.txt_five, "field 'txtFive'", TextView.class);
    target.lineFive = Utils.findRequiredView(source, R.id.line_five, "field 'lineFive'");
    target.txtSix = Utils.findRequiredViewAsType(source, R.id.txt_six, "field 'txtSix'", TextView.class);
    target.lineSix = Utils.findRequiredView(source, R.id.line_six, "field 'lineSix'");
    target.txtSeven = Utils.findRequiredViewAsType(source, R.id.txt_seven, "field 'txtSeven'", TextView.class);
    // From here on, views are bound only for their click; the activity has no field for them, so
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'onViewClicked'");
    llInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_gw, "method 'onViewClicked'");
    txtGwClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_tuijian, "method 'onViewClicked'");
    txtTuijianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_record, "method 'onViewClicked'");
    txtRecordClick = view;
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
    DailyBonusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a later call reports that the bindings are already cleared
    // instead of running again.
    this.target = null;

    target.civHead = null;
    target.tvUsername = null;
    target.txtNum = null;
    target.imgVip = null;
    target.txtGroupName = null;
    target.txtOne = null;
    target.txtQd = null;
    target.txtQdOne = null;
    target.lineOne = null;
    target.txtTwo = null;
    target.lineTwo = null;
    target.txtThree = null;
    target.lineThree = null;
    target.txtInfo = null;
    target.txtFour = null;
    target.lineFour = null;
    target.txtFive = null;
    target.lineFive = null;
    target.txtSix = null;
    target.lineSix = null;
    target.txtSeven = null;

    // Removing the listener breaks the chain from the view through the listener to the activity;
    // the binding's own reference is then dropped as well.
    txtQdClick.setOnClickListener(null);
    txtQdClick = null;
    txtQdOneClick.setOnClickListener(null);
    txtQdOneClick = null;
    txtInfoClick.setOnClickListener(null);
    txtInfoClick = null;
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    llInfoClick.setOnClickListener(null);
    llInfoClick = null;
    txtGwClick.setOnClickListener(null);
    txtGwClick = null;
    txtTuijianClick.setOnClickListener(null);
    txtTuijianClick = null;
    txtRecordClick.setOnClickListener(null);
    txtRecordClick = null;
  }
}
