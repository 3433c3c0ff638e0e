/*
 * Wires the views of a MyTimActivity to its fields and its click handler, and later releases them.
 * The one-argument constructor uses the activity window's decor view as the search root and hands
 * off to the two-argument one. That constructor assigns every view field on the target. For six of
 * those views it also keeps a private reference and installs a listener that forwards taps to
 * target.onViewClicked(View). unbind may run once: it nulls the target's view fields, then
 * detaches and drops the six kept views, and a second call throws IllegalStateException.
 */
package com.caldanex.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldanex.work.R;
import com.caldanex.work.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTimActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the bound/unbound flag: non-null from construction until unbind clears it.
   */
  private MyTimActivity target;

  /**
   * Views that received a click listener here, kept only so unbind can remove those listeners;
   * each is set in the constructor and cleared in unbind.
   */
  private View tvLeftView;
  private View btnBindView;
  private View rb11View;
  private View rb22View;
  private View rb33View;
  private View llCallPhoneView;

  @UiThread
  public MyTimActivity_ViewBinding(MyTimActivity target) {
    // Searching from the decor view means the activity's content view must already be set,
    // otherwise every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTimActivity_ViewBinding(final MyTimActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names both the field and the
    // handler bound to it; castView then checks the type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops further taps until the main thread's next loop pass, so a
    // rapid double tap reaches onViewClicked once. The clicked view is passed on so one handler
    // can tell tvLeft, btnBind, rb11, rb22, rb33 and ll_call_phone apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // rg2 is looked up as a LinearLayout while rg is a RadioGroup, so the two fields must keep
    // types that these casts can assign to.
    target.rg2 = Utils.findRequiredViewAsType(source, R.id.rg2, "field 'rg2'", LinearLayout.class);
    target.rlDetail = Utils.findRequiredViewAsType(source, R.id.rlDetail, "field 'rlDetail'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnBind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = Utils.castView(view, R.id.btnBind, "field 'btnBind'", RelativeLayout.class);
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civHead, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDenji = Utils.findRequiredViewAsType(source, R.id.tvDenji, "field 'tvDenji'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvhhr = Utils.findRequiredViewAsType(source, R.id.tvhhr, "field 'tvhhr'", TextView.class);
    target.tvyjhhr = Utils.findRequiredViewAsType(source, R.id.tvyjhhr, "field 'tvyjhhr'", TextView.class);
    target.tvejhhr = Utils.findRequiredViewAsType(source, R.id.tvejhhr, "field 'tvejhhr'", TextView.class);
    target.tvfs = Utils.findRequiredViewAsType(source, R.id.tvfs, "field 'tvfs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb11, "field 'rb11' and method 'onViewClicked'");
    // Cast as TextView, so any TextView subclass in the layout passes the check.
    target.rb11 = Utils.castView(view, R.id.rb11, "field 'rb11'", TextView.class);
    rb11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb22, "field 'rb22' and method 'onViewClicked'");
    target.rb22 = Utils.castView(view, R.id.rb22, "field 'rb22'", TextView.class);
    rb22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb33, "field 'rb33' and method 'onViewClicked'");
    target.rb33 = Utils.castView(view, R.id.rb33, "field 'rb33'", TextView.class);
    rb33View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSearchPhone = Utils.findRequiredViewAsType(source, R.id.etSearchPhone, "field 'etSearchPhone'", EditText.class);
    target.rlvItem = Utils.findRequiredViewAsType(source, R.id.rlvItem, "field 'rlvItem'", RecyclerView.class);
    target.rlvItem2 = Utils.findRequiredViewAsType(source, R.id.rlvItem2, "field 'rlvItem2'", RecyclerView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    // The field names differ from the layout ids here: rl comes from refresh_layout and
    // myScrollView from fix_scol. Renaming either id in the layout means changing it here too.
    target.rl = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'rl'", SmartRefreshLayout.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.fix_scol, "field 'myScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_call_phone, "field 'll_call_phone' and method 'onViewClicked'");
    target.ll_call_phone = Utils.castView(view, R.id.ll_call_phone, "field 'll_call_phone'", LinearLayout.class);
    llCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing this.target before anything else makes a repeated unbind
    // fail fast instead of nulling the fields a second time.
    MyTimActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so any activity code that runs after
    // unbind and touches them gets null.
    target.tvLeft = null;
    target.tvTitle = null;
    target.rg = null;
    target.rg2 = null;
    target.rlDetail = null;
    target.btnBind = null;
    target.civHead = null;
    target.tvName = null;
    target.tvDenji = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tvhhr = null;
    target.tvyjhhr = null;
    target.tvejhhr = null;
    target.tvfs = null;
    target.rb11 = null;
    target.rb22 = null;
    target.rb33 = null;
    target.etSearchPhone = null;
    target.rlvItem = null;
    target.rlvItem2 = null;
    target.ll_top = null;
    target.ll_info = null;
    target.rl = null;
    target.myScrollView = null;
    target.ll_call_phone = null;

    // Each listener captures target, so detaching it stops the views from keeping the activity
    // reachable after unbind.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;
    rb11View.setOnClickListener(null);
    rb11View = null;
    rb22View.setOnClickListener(null);
    rb22View = null;
    rb33View.setOnClickListener(null);
    rb33View = null;
    llCallPhoneView.setOnClickListener(null);
    llCallPhoneView = null;
  }
}
