/*
 * Binds the reply-list screen's views into ReplayCommentListActivity's fields. Clicks on tv_left,
 * llRight, rlPage and tvSend all go to the activity's onViewClicked, which tells them apart by the
 * view passed in. The constructor throws at once if a required view is missing or has the wrong
 * type. unbind clears the fields and listeners and may run only once per binding.
 */
package com.caldanex.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldanex.work.R;
import com.caldanex.work.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReplayCommentListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null here is how a repeated unbind is detected.
   */
  private ReplayCommentListActivity target;

  /**
   * These views are kept only so unbind can detach their listeners. tvSend has no activity field,
   * so tvSendView is the only reference to it.
   */
  private View tvLeftView;
  private View llRightView;
  private View rlPageView;
  private View tvSendView;

  @UiThread
  public ReplayCommentListActivity_ViewBinding(ReplayCommentListActivity target) {
    // The window's decor view is the lookup source, so the activity's content must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplayCommentListActivity_ViewBinding(final ReplayCommentListActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when the view is absent or of
    // the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is handed
    // off, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRight, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.llRight, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPage, "field 'rlPage' and method 'onViewClicked'");
    target.rlPage = Utils.castView(view, R.id.rlPage, "field 'rlPage'", RelativeLayout.class);
    rlPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civHead, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'tvIntro'", TextView.class);
    target.tvZhan = Utils.findRequiredViewAsType(source, R.id.tvZhan, "field 'tvZhan'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.etMsg, "field 'etMsg'", EditText.class);
    target.rlSend = Utils.findRequiredViewAsType(source, R.id.rlSend, "field 'rlSend'", RelativeLayout.class);
    // tvSend is looked up for its click alone.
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
    ReplayCommentListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLeft = null;
    target.llRight = null;
    target.rlPage = null;
    target.civHead = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvIntro = null;
    target.tvZhan = null;
    target.tvTime = null;
    target.ivZan = null;
    target.rlvItem = null;
    target.refreshLayout = null;
    target.etMsg = null;
    target.rlSend = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the unbound activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    rlPageView.setOnClickListener(null);
    rlPageView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
