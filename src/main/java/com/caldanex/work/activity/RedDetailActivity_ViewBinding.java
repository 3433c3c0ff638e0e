/*
 * Binds the views of a RedDetailActivity layout into the activity's fields and sends clicks on
 * eight views to its single onViewClicked handler. The constructor finds each id under the source
 * view, casts it and stores it in the matching activity field. It keeps each clickable view in a
 * private field and gives it a debouncing listener. unbind() clears the activity fields, then
 * detaches and drops every kept listener. Calling unbind() a second time throws. Both constructors
 * are marked for the UI thread.
 */
package com.caldanex.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldanex.work.R;
import com.caldanex.work.utils.MyScrollView;
import com.caldanex.work.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedDetailActivity_ViewBinding implements Unbinder {
  private RedDetailActivity target;

  /**
   * Each of these eight fields holds one view that received a click listener in the constructor,
   * so that unbind() can remove that listener again.
   */
  private View view2131231138;

  private View view2131231139;

  private View view2131231635;

  private View view2131230838;

  private View view2131231233;

  private View view2131231215;

  private View view2131231631;

  private View view2131231681;

  @UiThread
  public RedDetailActivity_ViewBinding(RedDetailActivity target) {
    // Searches from the window's decor view, which contains the content view. The activity's
    // layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedDetailActivity_ViewBinding(final RedDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the source tree, and the description
    // string is used in that error message.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131231138 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same method, which must tell them apart by the id
        // of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack2, "field 'ivBack2' and method 'onViewClicked'");
    target.ivBack2 = Utils.castView(view, R.id.ivBack2, "field 'ivBack2'", ImageView.class);
    view2131231139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and no reference is kept here
    // because no listener needs removing.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rlvHead = Utils.findRequiredViewAsType(source, R.id.rlvHead, "field 'rlvHead'", RecyclerView.class);
    target.rlvImg = Utils.findRequiredViewAsType(source, R.id.rlvImg, "field 'rlvImg'", RecyclerView.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    // The field name differs from the layout id here and for ll_info, so renaming either side
    // breaks the lookup.
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.fix_scol, "field 'myScrollView'", MyScrollView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", RelativeLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civHead, "field 'civHead'", CircleImageView.class);
    target.civHead2 = Utils.findRequiredViewAsType(source, R.id.civHead2, "field 'civHead2'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvGz, "field 'tvGz' and method 'onViewClicked'");
    target.tvGz = Utils.castView(view, R.id.tvGz, "field 'tvGz'", TextView.class);
    view2131231635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnUrl, "field 'btnUrl' and method 'onViewClicked'");
    target.btnUrl = Utils.castView(view, R.id.btnUrl, "field 'btnUrl'", Button.class);
    view2131230838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBeans = Utils.findRequiredViewAsType(source, R.id.tvBeans, "field 'tvBeans'", TextView.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.etMsg, "field 'etMsg'", EditText.class);
    target.rlSend = Utils.findRequiredViewAsType(source, R.id.rlSend, "field 'rlSend'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvPlNum = Utils.findRequiredViewAsType(source, R.id.tvPlNum, "field 'tvPlNum'", TextView.class);
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.ivCircle, "field 'ivCircle'", ImageView.class);
    // llYe, llDd, tvGoPl and tvSend have a click handler but no activity field, so the kept view
    // is the only reference this class holds to them.
    view = Utils.findRequiredView(source, R.id.llYe, "method 'onViewClicked'");
    view2131231233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDd, "method 'onViewClicked'");
    view2131231215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoPl, "method 'onViewClicked'");
    view2131231631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSend, "method 'onViewClicked'");
    view2131231681 = view;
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
    RedDetailActivity target = this.target;
    // The target doubles as the bound flag: once it is null, any further unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to the bound views.
    target.ivBack = null;
    target.ivBack2 = null;
    target.tvTime = null;
    target.srl = null;
    target.rlvHead = null;
    target.rlvImg = null;
    target.rlvItem = null;
    target.myScrollView = null;
    target.llTop = null;
    target.llInfo = null;
    target.civHead = null;
    target.civHead2 = null;
    target.tvTitle = null;
    target.tvGz = null;
    target.tvName = null;
    target.tvMoney = null;
    target.btnUrl = null;
    target.tvBeans = null;
    target.etMsg = null;
    target.rlSend = null;
    target.tvContent = null;
    target.tvPlNum = null;
    target.ivCircle = null;

    // Detaching the listener drops the anonymous listener, which captures the activity.
    view2131231138.setOnClickListener(null);
    view2131231138 = null;
    view2131231139.setOnClickListener(null);
    view2131231139 = null;
    view2131231635.setOnClickListener(null);
    view2131231635 = null;
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
    view2131231233.setOnClickListener(null);
    view2131231233 = null;
    view2131231215.setOnClickListener(null);
    view2131231215 = null;
    view2131231631.setOnClickListener(null);
    view2131231631 = null;
    view2131231681.setOnClickListener(null);
    view2131231681 = null;
  }
}
