/*
 * Looks up the views of a shop order detail screen by resource id, stores them in fields of
 * ShopMallOrderDetailActivity, and sends clicks on six of them to the activity's onViewClicked.
 * The constructor does all lookups and listener setup up front; unbind later reverses both. Views
 * with listeners are also kept in this object, so unbind can detach the listeners without
 * searching the hierarchy again. unbind may run once per instance; calling it again throws.
 */
package com.caldanex.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldanex.work.R;

public class ShopMallOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and then null; unbind uses this as its "already
   * cleared" check.
   */
  private ShopMallOrderDetailActivity target;

  /**
   * References to the clickable views only, held so unbind can remove their listeners; views that
   * are only displayed are not kept here.
   */
  private View tvLeftListenerView;
  private View txtCancleListenerView;
  private View txtApplyCancleListenerView;
  private View txtPayListenerView;
  private View txtOkShouhuoListenerView;
  private View txtCommentListenerView;

  @UiThread
  public ShopMallOrderDetailActivity_ViewBinding(ShopMallOrderDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMallOrderDetailActivity_ViewBinding(final ShopMallOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    // castView checks that the found view is a TextView, so a layout that uses another widget type
    // for this id fails here instead of at a later use.
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftListenerView = view;
    // DebouncingOnClickListener ignores clicks that come before the previous one has been
    // dispatched, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six clickable views share this handler and pass the clicked view, so onViewClicked
        // must branch on that view to tell them apart.
        target.onViewClicked(clicked);
      }
    });
    // Views without a listener use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_cancle, "field 'txtCancle' and method 'onViewClicked'");
    target.txtCancle = Utils.castView(view, R.id.txt_cancle, "field 'txtCancle'", TextView.class);
    txtCancleListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtWuLiu = Utils.findRequiredViewAsType(source, R.id.txt_wuliu, "field 'txtWuLiu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_apply_cancle, "field 'txtApplyCancle' and method 'onViewClicked'");
    target.txtApplyCancle = Utils.castView(view, R.id.txt_apply_cancle, "field 'txtApplyCancle'", TextView.class);
    txtApplyCancleListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtDanhao = Utils.findRequiredViewAsType(source, R.id.txt_danhao, "field 'txtDanhao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_pay, "field 'txtPay' and method 'onViewClicked'");
    target.txtPay = Utils.castView(view, R.id.txt_pay, "field 'txtPay'", TextView.class);
    txtPayListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_ok_shouhuo, "field 'txtOkShouhuo' and method 'onViewClicked'");
    target.txtOkShouhuo = Utils.castView(view, R.id.txt_ok_shouhuo, "field 'txtOkShouhuo'", TextView.class);
    txtOkShouhuoListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_comment, "field 'txtComment' and method 'onViewClicked'");
    target.txtComment = Utils.castView(view, R.id.txt_comment, "field 'txtComment'", TextView.class);
    txtCommentListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The only field bound as a RecyclerView rather than a TextView.
    target.orderRecy = Utils.findRequiredViewAsType(source, R.id.order_recy, "field 'orderRecy'", RecyclerView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'txtTotalPrice'", TextView.class);
    target.txtDeliveryType = Utils.findRequiredViewAsType(source, R.id.txt_delivery_type, "field 'txtDeliveryType'", TextView.class);
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtOrderNum = Utils.findRequiredViewAsType(source, R.id.txt_order_num, "field 'txtOrderNum'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtReason = Utils.findRequiredViewAsType(source, R.id.txt_reason, "field 'txtReason'", TextView.class);
    target.txtPayTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_time, "field 'txtPayTime'", TextView.class);
    target.txtUsePoint = Utils.findRequiredViewAsType(source, R.id.txt_use_point, "field 'txtUsePoint'", TextView.class);
    target.txtBackPoint = Utils.findRequiredViewAsType(source, R.id.txt_back_point, "field 'txtBackPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMallOrderDetailActivity target = this.target;
    // A second unbind, or an unbind after a failed construction that never set target, ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means a later call fails at the check above even
    // though the work below is not repeated.
    this.target = null;

    // Nulling every bound field stops the activity from holding views after unbind; any code that
    // reads these fields afterwards gets null.
    target.tvLeft = null;
    target.tvTitle = null;
    target.txtStatus = null;
    target.txtCancle = null;
    target.txtWuLiu = null;
    target.txtApplyCancle = null;
    target.txtDanhao = null;
    target.txtPay = null;
    target.txtOkShouhuo = null;
    target.txtComment = null;
    target.orderRecy = null;
    target.txtPrice = null;
    target.txtTotalPrice = null;
    target.txtDeliveryType = null;
    target.txtRemark = null;
    target.txtAddress = null;
    target.txtOrderNum = null;
    target.txtTime = null;
    target.txtReason = null;
    target.txtPayTime = null;
    target.txtUsePoint = null;
    target.txtBackPoint = null;

    // Each anonymous listener captures target, so removing it from the view breaks the link from
    // the view tree back to the activity.
    tvLeftListenerView.setOnClickListener(null);
    tvLeftListenerView = null;
    txtCancleListenerView.setOnClickListener(null);
    txtCancleListenerView = null;
    txtApplyCancleListenerView.setOnClickListener(null);
    txtApplyCancleListenerView = null;
    txtPayListenerView.setOnClickListener(null);
    txtPayListenerView = null;
    txtOkShouhuoListenerView.setOnClickListener(null);
    txtOkShouhuoListenerView = null;
    txtCommentListenerView.setOnClickListener(null);
    // After this, the object holds no references to the activity or its views.
    txtCommentListenerView = null;
  }
}
