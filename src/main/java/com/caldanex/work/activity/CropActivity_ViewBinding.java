/*
 * Binds CropActivity's back text, title and crop view to its fields and sends clicks on the back
 * text and on btn_ok to onViewClicked; unbind reverses this once. btn_ok has no field on the
 * activity, so only the private btnOkView reference keeps it reachable for detaching its listener.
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
import com.edmodo.cropper.CropImageView;

public class CropActivity_ViewBinding implements Unbinder {
  private CropActivity target;

  private View tvLeftView;
  private View btnOkView;

  @UiThread
  public CropActivity_ViewBinding(CropActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropActivity_ViewBinding(final CropActivity target, View source) {
    this.target = target;

    View view;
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
    // The activity's field is named CropImageView, the same as its type.
    target.CropImageView = Utils.findRequiredViewAsType(source, R.id.CropImageView, "field 'CropImageView'", CropImageView.class);
    // The lookup message names only the method, since no field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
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
    CropActivity target = this.target;
    // A repeated unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.CropImageView = null;

    // Both listeners capture the activity, so they are detached here.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
