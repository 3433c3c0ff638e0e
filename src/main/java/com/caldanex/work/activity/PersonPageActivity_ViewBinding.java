/*
 * Looks up the activity's bound views by id, stores them in its fields, and sends back, report and
 * send taps to onViewClicked. unbind then clears those fields and click listeners.
 */
package com.caldanex.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldanex.work.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonPageActivity_ViewBinding implements Unbinder {
  private PersonPageActivity target;

  private View tvLeftView;
  private View tvRightView;
  private View tvSendView;

  @UiThread
  public PersonPageActivity_ViewBinding(PersonPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonPageActivity_ViewBinding(final PersonPageActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once, with a message naming the field, if the layout lacks that
    // id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener keeps rapid repeated taps from calling onViewClicked more than once
    // in the same burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.etMsg, "field 'etMsg'", EditText.class);
    target.rlSend = Utils.findRequiredViewAsType(source, R.id.rlSend, "field 'rlSend'", RelativeLayout.class);
    // The send button has no field, so only its view is kept, for clearing its listener on unbind.
    view = Utils.findRequiredView(source, R.id.tvSend, "method 'onViewClicked'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonPageActivity target = this.target;
    // Binding can be undone only once; a second call throws. Fields and listeners are then cleared
    // so the views no longer point at the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.refreshLayout = null;
    target.rlvItem = null;
    target.etMsg = null;
    target.rlSend = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
