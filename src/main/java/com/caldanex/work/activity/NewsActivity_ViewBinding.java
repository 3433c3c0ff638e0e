/*
 * Connects a NewsActivity to the views in its layout. The constructor looks up each required view
 * by id, stores it in the activity's fields and forwards clicks on the back view to the activity.
 * unbind later clears those references and the listener. Construction must come before unbind, and
 * unbind may run only once.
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

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's field has been
   * cleared.
   */
  private View tvLeftView;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, and the description string names the field and method in the
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // Clicks pass through a debouncing listener to the activity's no-argument handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleOne = Utils.findRequiredViewAsType(source, R.id.titleOne, "field 'titleOne'", TextView.class);
    target.readDataV = Utils.findRequiredViewAsType(source, R.id.read_data_v, "field 'readDataV'", TextView.class);
    target.readSmallTitle = Utils.findRequiredViewAsType(source, R.id.read_small_title, "field 'readSmallTitle'", TextView.class);
    target.readIamge = Utils.findRequiredViewAsType(source, R.id.read_iamge, "field 'readIamge'", ImageView.class);
    target.readContent = Utils.findRequiredViewAsType(source, R.id.read_content, "field 'readContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    // A second call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvLeft = null;
    target.titleOne = null;
    target.readDataV = null;
    target.readSmallTitle = null;
    target.readIamge = null;
    target.readContent = null;
    target.tvTitle = null;

    // Removing the listener stops the view from holding a reference back to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
