/*
 * Binds the CreateRedActivity layout's views to the activity's fields, sends clicks on five of
 * them to its onViewClicked, and undoes both in unbind. The constructor finds each view by id in
 * the source tree and casts it to the field's type. The five clickable views are also kept in
 * private fields so unbind can detach their listeners later. unbind may run only once after
 * construction: it clears target first, so a second call fails, then nulls every field it set on
 * the activity.
 */
package com.caldanex.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldanex.work.R;

/**
 * Holds the activity and the five click-bound views from construction until unbind.
 */
public class CreateRedActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private CreateRedActivity target;

  private View tvLeftView;
  private View tvSureView;
  private View tvXieyiView;
  private View rlLocationView;
  private View rlPersonView;

  @UiThread
  public CreateRedActivity_ViewBinding(CreateRedActivity target) {
    // Uses the window's decor view as the root to search, so this form works only once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateRedActivity_ViewBinding(final CreateRedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field and method when the id
    // is absent, so a layout without tv_left fails here rather than later through a null field.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so a wrong widget type in the layout
    // also fails during binding.
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // Each clickable view gets its own debouncing listener, but every one of them forwards to the
    // same onViewClicked, which must tell the views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that take no listener need only the typed lookup, which checks both presence and type
    // in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    target.etUrlTitle = Utils.findRequiredViewAsType(source, R.id.etUrlTitle, "field 'etUrlTitle'", EditText.class);
    target.etLink = Utils.findRequiredViewAsType(source, R.id.etLink, "field 'etLink'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvWho = Utils.findRequiredViewAsType(source, R.id.tvWho, "field 'tvWho'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDintro = Utils.findRequiredViewAsType(source, R.id.tvDintro, "field 'tvDintro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvXieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tvXieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlLocation and rlPerson are RelativeLayouts, so a click anywhere inside either row reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rlLocation, "field 'rlLocation' and method 'onViewClicked'");
    target.rlLocation = Utils.castView(view, R.id.rlLocation, "field 'rlLocation'", RelativeLayout.class);
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPerson, "field 'rlPerson' and method 'onViewClicked'");
    target.rlPerson = Utils.castView(view, R.id.rlPerson, "field 'rlPerson'", RelativeLayout.class);
    rlPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlvImg = Utils.findRequiredViewAsType(source, R.id.rlvImg, "field 'rlvImg'", RecyclerView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateRedActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.tvLeft = null;
    target.tvTitle = null;
    target.etContent = null;
    target.etNum = null;
    target.etUrlTitle = null;
    target.etLink = null;
    target.tvAddress = null;
    target.tvWho = null;
    target.tvPrice = null;
    target.tvSure = null;
    target.tvDintro = null;
    target.tvXieyi = null;
    target.rlLocation = null;
    target.rlPerson = null;
    target.rlvImg = null;
    target.rg = null;
    target.gridView = null;

    // The listeners are removed as well, because each one holds the final target captured in the
    // constructor.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
    rlPersonView.setOnClickListener(null);
    rlPersonView = null;
  }
}
