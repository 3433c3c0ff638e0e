/*
 * Wires the views of a TeamIncomeNewActivity layout into that activity's fields, and later clears
 * them. The one-argument constructor passes the window's decor view to the two-argument one, which
 * looks up each id under that root and stores the typed view in the matching field. unbind may run
 * only once after binding: it drops the held target and nulls every field the constructor set, so
 * the activity stops holding those views.
 */
package com.caldanex.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldanex.work.R;
import com.caldanex.work.widget.CircleImageView;

public class TeamIncomeNewActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; it is null afterwards, which is how unbind detects a
   * second call.
   */
  private TeamIncomeNewActivity target;

  @UiThread
  public TeamIncomeNewActivity_ViewBinding(TeamIncomeNewActivity target) {
    // The decor view is the window's root, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamIncomeNewActivity_ViewBinding(TeamIncomeNewActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field from the quoted text, if the id is absent or the view
    // is not of the given class, so layout and field types must agree.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.txtHuiyuan = Utils.findRequiredViewAsType(source, R.id.txt_huiyuan, "field 'txtHuiyuan'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
    target.txtJie = Utils.findRequiredViewAsType(source, R.id.txt_jie, "field 'txtJie'", TextView.class);
    target.txtYe = Utils.findRequiredViewAsType(source, R.id.txt_ye, "field 'txtYe'", TextView.class);
    target.txtMayMoney = Utils.findRequiredViewAsType(source, R.id.txt_may_money, "field 'txtMayMoney'", TextView.class);
    target.txtLastMay = Utils.findRequiredViewAsType(source, R.id.txt_last_may, "field 'txtLastMay'", TextView.class);
    target.txtTodayMoney = Utils.findRequiredViewAsType(source, R.id.txt_today_money, "field 'txtTodayMoney'", TextView.class);
    target.txtMonthMoney = Utils.findRequiredViewAsType(source, R.id.txt_month_money, "field 'txtMonthMoney'", TextView.class);
    target.txtGrade = Utils.findRequiredViewAsType(source, R.id.txt_grade, "field 'txtGrade'", TextView.class);
    target.pbProgressbar = Utils.findRequiredViewAsType(source, R.id.pb_progressbar, "field 'pbProgressbar'", ProgressBar.class);
    // Bound as a TextView, so the layout element only has to be a TextView or a subclass of it.
    target.btnCopy = Utils.findRequiredViewAsType(source, R.id.btn_copy, "field 'btnCopy'", TextView.class);
    target.txtNameGroupOne = Utils.findRequiredViewAsType(source, R.id.txt_name_group_one, "field 'txtNameGroupOne'", TextView.class);
    target.txtNameGroupTwo = Utils.findRequiredViewAsType(source, R.id.txt_name_group_two, "field 'txtNameGroupTwo'", TextView.class);
    target.txtNameGroupThree = Utils.findRequiredViewAsType(source, R.id.txt_name_group_three, "field 'txtNameGroupThree'", TextView.class);
    target.txtNameGroupFour = Utils.findRequiredViewAsType(source, R.id.txt_name_group_four, "field 'txtNameGroupFour'", TextView.class);
    target.txtexpGroupOne = Utils.findRequiredViewAsType(source, R.id.txt_exp_group_one, "field 'txtexpGroupOne'", TextView.class);
    target.txtexpGroupTwo = Utils.findRequiredViewAsType(source, R.id.txt_exp_group_two, "field 'txtexpGroupTwo'", TextView.class);
    target.txtexpGroupThree = Utils.findRequiredViewAsType(source, R.id.txt_exp_group_three, "field 'txtexpGroupThree'", TextView.class);
    target.txtexpGroupFour = Utils.findRequiredViewAsType(source, R.id.txt_exp_group_four, "field 'txtexpGroupFour'", TextView.class);
    target.txtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txtTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamIncomeNewActivity target = this.target;
    // A second call fails loudly rather than passing silently over fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later call hits the check above.
    this.target = null;

    // Nulls exactly the fields assigned in the constructor; a binding added there needs a matching
    // line here.
    target.civHead = null;
    target.tvUsername = null;
    target.txtHuiyuan = null;
    target.txtCode = null;
    target.txtJie = null;
    target.txtYe = null;
    target.txtMayMoney = null;
    target.txtLastMay = null;
    target.txtTodayMoney = null;
    target.txtMonthMoney = null;
    target.txtGrade = null;
    target.pbProgressbar = null;
    target.btnCopy = null;
    target.txtNameGroupOne = null;
    target.txtNameGroupTwo = null;
    target.txtNameGroupThree = null;
    target.txtNameGroupFour = null;
    target.txtexpGroupOne = null;
    target.txtexpGroupTwo = null;
    target.txtexpGroupThree = null;
    target.txtexpGroupFour = null;
    target.txtTip = null;
  }
}
