/*
 * Looks up each required view by id in the source view, casts it and assigns it to the fragment's
 * field. unbind then nulls every field and forgets the fragment. The constructor runs on the UI
 * thread after the layout is inflated, and unbind may run only once.
 */
package com.caldanex.work.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldanex.work.R;
import com.caldanex.work.widget.indicator.MagicIndicator;

/**
 * ButterKnife binding that fills the fragment's view fields from fragment_shequ. The fragment's
 * onViewClicked names no ids, so no click is routed here.
 */
public class CommuitityFragment_ViewBinding implements Unbinder {
  private CommuitityFragment target;

  @UiThread
  public CommuitityFragment_ViewBinding(CommuitityFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // message names the field. A mismatched layout therefore fails here at bind time.
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'tabBar'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewpager'", ViewPager.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    // viewZz is kept as a plain View, so no cast is made.
    target.viewZz = Utils.findRequiredView(source, R.id.view_zz, "field 'viewZz'");
    target.copyFriendsBtn = Utils.findRequiredViewAsType(source, R.id.copy_friends_btn, "field 'copyFriendsBtn'", TextView.class);
    target.copyFriendsCicleBtn = Utils.findRequiredViewAsType(source, R.id.copy_friends_cicle_btn, "field 'copyFriendsCicleBtn'", TextView.class);
    target.copyFriendsCicleZone = Utils.findRequiredViewAsType(source, R.id.copy_friends_cicle_zone, "field 'copyFriendsCicleZone'", TextView.class);
    target.copyFriendsQq = Utils.findRequiredViewAsType(source, R.id.copy_friends_qq, "field 'copyFriendsQq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommuitityFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBar = null;
    target.viewpager = null;
    target.llShare = null;
    target.viewZz = null;
    target.copyFriendsBtn = null;
    target.copyFriendsCicleBtn = null;
    target.copyFriendsCicleZone = null;
    target.copyFriendsQq = null;
  }
}
