/*
 * Binds the views of a TaskBigImgActivity layout to the activity's fields, sends taps on the
 * tv_left view to its onClick method, and undoes all of this in unbind. The constructor must run
 * after the activity's content view is set. unbind may run only once.
 */
package com.caldanex.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldanex.work.R;

public class TaskBigImgActivity_ViewBinding implements Unbinder {
  private TaskBigImgActivity target;

  private View view2131231746;

  @UiThread
  public TaskBigImgActivity_ViewBinding(TaskBigImgActivity target) {
    // The window's decor view is the search root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskBigImgActivity_ViewBinding(final TaskBigImgActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'headerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'headerLeftImg' and method 'onClick'");
    target.headerLeftImg = Utils.castView(view, R.id.tv_left, "field 'headerLeftImg'", TextView.class);
    // The clicked view is kept here so that unbind can detach its listener after the target
    // reference has been cleared.
    view2131231746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.bigImgVp = Utils.findRequiredViewAsType(source, R.id.big_img_vp, "field 'bigImgVp'", ViewPager.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskBigImgActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.headerLeftImg = null;
    target.bigImgVp = null;
    target.btn_save = null;

    // Removing the listener drops the anonymous class's hold on the target, which it captured as a
    // final parameter.
    view2131231746.setOnClickListener(null);
    view2131231746 = null;
  }
}
