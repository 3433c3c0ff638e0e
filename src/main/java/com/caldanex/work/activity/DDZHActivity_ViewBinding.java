/*
 * Attaches DDZHActivity's views to its fields: the back text, the list, the refresh layout, the
 * scroll view, the header bar, the search fields, the scrolling text and five figure texts. Clicks
 * on tv_left, ivOrder and ivRequest all go to the activity's onViewClicked, which switches on the
 * view id. The three clickable views are kept privately so unbind can detach their listeners.
 * unbind also nulls every field and throws if called again.
 */
package com.caldanex.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldanex.work.R;
import com.caldanex.work.widget.VerticalTextview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DDZHActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private DDZHActivity target;

  private View tvLeftView;
  private View ivOrderView;
  private View ivRequestView;

  @UiThread
  public DDZHActivity_ViewBinding(DDZHActivity target) {
    // Searches the window's decor view, which is filled only after setContentView.
    // DDZHActivity.initUI calls ButterKnife.bind(this) right after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DDZHActivity_ViewBinding(final DDZHActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException naming the quoted field and method, so layout
    // mismatches surface during binding.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.ivS = Utils.findRequiredViewAsType(source, R.id.ivS, "field 'ivS'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPhone2 = Utils.findRequiredViewAsType(source, R.id.etPhone2, "field 'etPhone2'", EditText.class);
    // tv_loop_text must be a VerticalTextview, the type the activity calls startAutoScroll and
    // stopAutoScroll on; the typed lookup throws otherwise.
    target.tvLoopText = Utils.findRequiredViewAsType(source, R.id.tv_loop_text, "field 'tvLoopText'", VerticalTextview.class);
    target.yNum = Utils.findRequiredViewAsType(source, R.id.yNum, "field 'yNum'", TextView.class);
    target.tNum = Utils.findRequiredViewAsType(source, R.id.tNum, "field 'tNum'", TextView.class);
    target.tZh = Utils.findRequiredViewAsType(source, R.id.tZh, "field 'tZh'", TextView.class);
    target.allNum = Utils.findRequiredViewAsType(source, R.id.allNum, "field 'allNum'", TextView.class);
    target.tAllNum = Utils.findRequiredViewAsType(source, R.id.tAllNum, "field 'tAllNum'", TextView.class);
    // ivOrder and ivRequest are bound for clicks only, because the activity declares no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.ivOrder, "method 'onViewClicked'");
    ivOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRequest, "method 'onViewClicked'");
    ivRequestView = view;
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
    DDZHActivity target = this.target;
    // A second unbind fails fast, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.tvLeft = null;
    target.tvTitle = null;
    target.rlvItem = null;
    target.srl = null;
    target.nsv = null;
    target.ll_top = null;
    target.ll_info = null;
    target.ivS = null;
    target.etPhone = null;
    target.etPhone2 = null;
    target.tvLoopText = null;
    target.yNum = null;
    target.tNum = null;
    target.tZh = null;
    target.allNum = null;
    target.tAllNum = null;

    // Each listener captured the activity in the constructor, so it is detached before the view
    // reference is dropped.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    ivOrderView.setOnClickListener(null);
    ivOrderView = null;
    ivRequestView.setOnClickListener(null);
    ivRequestView = null;
  }
}
