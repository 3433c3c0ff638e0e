/*
 * Connects MineFragment's profile layout to the fragment. The constructor resolves each required
 * view id under source and assigns 29 views to the fragment's fields. It also puts debounced click
 * listeners on 24 controls, and all of them forward the clicked view to target.onViewClicked.
 * Seven of those controls are also fragment fields, and the other seventeen exist only as click
 * targets. unbind nulls the fragment's fields, detaches every listener through this class's saved
 * view references, and may run only once.
 */
package com.caldanex.work.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind reads it once and sets it to null, which also serves as the
     * already-cleared flag.
     */
    private MineFragment target;

    /**
     * Each *ClickView field holds a view only so unbind can call setOnClickListener(null) on it.
     * None of them is handed to the fragment.
     */
    private View civHeadClickView;

    private View txtSyClickView;

    private View txtDdClickView;

    private View txtMarketClickView;

    private View txtTjClickView;

    private View txtSet2ClickView;

    private View txtSetClickView;

    private View tvqyhhrClickView;

    private View llzxlClickView;

    private View tvSetClickView;

    private View llDongtaiClickView;

    private View llGzClickView;

    private View llFsClickView;

    private View llHhrClickView;

    private View lldengjiClickView;

    private View rlGfggClickView;

    private View rlDdClickView;

    private View hyCenterClickView;

    private View rlyuerClickView;

    private View llYxlClickView;

    private View tvBzzxClickView;

    private View rlScClickView;

    private View rlPlClickView;

    private View tvSetCodeClickView;

    /**
     * The constructor touches views and sets listeners, so it must be called on the main thread.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // The description names both the field and the method because this view serves both. It
        // appears in the IllegalStateException that findRequiredView throws when R.id.civ_head is
        // absent from source.
        View civHeadView = Utils.findRequiredView(source, R.id.civ_head, "field 'civHead' and method 'onViewClicked'");
        // castView checks the found view against CircleImageView and throws if it is another type.
        // A layout that put a different view under this id would therefore fail at bind time, not
        // later in the fragment.
        target.civHead = Utils.castView(civHeadView, R.id.civ_head, "field 'civHead'", CircleImageView.class);
        civHeadClickView = civHeadView;
        // DebouncingOnClickListener drops further clicks until it re-enables itself, so a quick
        // double tap reaches onViewClicked once.
        civHeadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are found and cast in one call, with no listener and no click-view
        // reference. For these, unbind only needs to null the fragment field.
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.tvGzNum = Utils.findRequiredViewAsType(source, R.id.tvGzNum, "field 'tvGzNum'", TextView.class);
        target.llVip = Utils.findRequiredViewAsType(source, R.id.llVip, "field 'llVip'", LinearLayout.class);
        target.tvVip = Utils.findRequiredViewAsType(source, R.id.tvVip, "field 'tvVip'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
        target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tvFansNum, "field 'tvFansNum'", TextView.class);
        target.tvDnum = Utils.findRequiredViewAsType(source, R.id.tvDnum, "field 'tvDnum'", TextView.class);
        target.tvCash = Utils.findRequiredViewAsType(source, R.id.tvCash, "field 'tvCash'", TextView.class);
        target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tvCheck, "field 'tvCheck'", TextView.class);
        View txtSyView = Utils.findRequiredView(source, R.id.txt_sy, "field 'txt_sy' and method 'onViewClicked'");
        target.txt_sy = Utils.castView(txtSyView, R.id.txt_sy, "field 'txt_sy'", TextView.class);
        txtSyClickView = txtSyView;
        txtSyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View txtDdView = Utils.findRequiredView(source, R.id.txt_dd, "field 'txt_dd' and method 'onViewClicked'");
        target.txt_dd = Utils.castView(txtDdView, R.id.txt_dd, "field 'txt_dd'", TextView.class);
        txtDdClickView = txtDdView;
        txtDdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each lookup searches source on its own, so the order of lookups only decides which
        // missing id is reported first.
        target.tvIsRealname = Utils.findRequiredViewAsType(source, R.id.tvIsRealname, "field 'tvIsRealname'", TextView.class);
        View txtMarketView = Utils.findRequiredView(source, R.id.txt_market, "field 'txt_market' and method 'onViewClicked'");
        target.txt_market = Utils.castView(txtMarketView, R.id.txt_market, "field 'txt_market'", TextView.class);
        txtMarketClickView = txtMarketView;
        txtMarketView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View txtTjView = Utils.findRequiredView(source, R.id.txt_tj, "field 'txt_tj' and method 'onViewClicked'");
        target.txt_tj = Utils.castView(txtTjView, R.id.txt_tj, "field 'txt_tj'", TextView.class);
        txtTjClickView = txtTjView;
        txtTjView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAuthCode = Utils.findRequiredViewAsType(source, R.id.tvAuthCode, "field 'tvAuthCode'", TextView.class);
        View txtSet2View = Utils.findRequiredView(source, R.id.txt_set2, "field 'txt_set2' and method 'onViewClicked'");
        // txt_set2 and txt_set are cast to ImageView, while the other txt_ fields are cast to
        // TextView. The layout views under these ids must match those types.
        target.txt_set2 = Utils.castView(txtSet2View, R.id.txt_set2, "field 'txt_set2'", ImageView.class);
        txtSet2ClickView = txtSet2View;
        txtSet2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_info and ll_top are cast to RelativeLayout, unlike llVip, which is a LinearLayout, so
        // the layout must use RelativeLayout for these ids.
        target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", RelativeLayout.class);
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", RelativeLayout.class);
        View txtSetView = Utils.findRequiredView(source, R.id.txt_set, "field 'txt_set' and method 'onViewClicked'");
        target.txt_set = Utils.castView(txtSetView, R.id.txt_set, "field 'txt_set'", ImageView.class);
        txtSetClickView = txtSetView;
        txtSetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
        // Here the field name and resource id differ: myScrollView is looked up under
        // R.id.fix_scol and refreshLayout under R.id.refresh_layout.
        target.myScrollView = Utils.findRequiredViewAsType(source, R.id.fix_scol, "field 'myScrollView'", MyScrollView.class);
        // The SmartRefreshLayout is only stored as a field, and no refresh callback is set on it
        // here.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvHhr = Utils.findRequiredViewAsType(source, R.id.tvHhr, "field 'tvHhr'", TextView.class);
        target.tvDt = Utils.findRequiredViewAsType(source, R.id.tvDt, "field 'tvDt'", TextView.class);
        target.tvZxl = Utils.findRequiredViewAsType(source, R.id.tvZxl, "field 'tvZxl'", TextView.class);
        target.tvYxl = Utils.findRequiredViewAsType(source, R.id.tvYxl, "field 'tvYxl'", TextView.class);
        // From here on every control is click-only. The fragment gets no field for it, and
        // afterwards the view is reachable only through this class's reference.
        View tvqyhhrView = Utils.findRequiredView(source, R.id.tvqyhhr, "method 'onViewClicked'");
        tvqyhhrClickView = tvqyhhrView;
        tvqyhhrView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View llzxlView = Utils.findRequiredView(source, R.id.llzxl, "method 'onViewClicked'");
        llzxlClickView = llzxlView;
        llzxlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tvSetView = Utils.findRequiredView(source, R.id.tvSet, "method 'onViewClicked'");
        tvSetClickView = tvSetView;
        tvSetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View llDongtaiView = Utils.findRequiredView(source, R.id.ll_dongtai, "method 'onViewClicked'");
        llDongtaiClickView = llDongtaiView;
        llDongtaiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View llGzView = Utils.findRequiredView(source, R.id.llGz, "method 'onViewClicked'");
        llGzClickView = llGzView;
        llGzView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View llFsView = Utils.findRequiredView(source, R.id.llFs, "method 'onViewClicked'");
        llFsClickView = llFsView;
        llFsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View llHhrView = Utils.findRequiredView(source, R.id.llHhr, "method 'onViewClicked'");
        llHhrClickView = llHhrView;
        llHhrView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View lldengjiView = Utils.findRequiredView(source, R.id.lldengji, "method 'onViewClicked'");
        lldengjiClickView = lldengjiView;
        lldengjiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View rlGfggView = Utils.findRequiredView(source, R.id.rl_gfgg, "method 'onViewClicked'");
        rlGfggClickView = rlGfggView;
        rlGfggView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View rlDdView = Utils.findRequiredView(source, R.id.rl_dd, "method 'onViewClicked'");
        rlDdClickView = rlDdView;
        rlDdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View hyCenterView = Utils.findRequiredView(source, R.id.hy_center, "method 'onViewClicked'");
        hyCenterClickView = hyCenterView;
        hyCenterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View rlyuerView = Utils.findRequiredView(source, R.id.rlyuer, "method 'onViewClicked'");
        rlyuerClickView = rlyuerView;
        rlyuerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View llYxlView = Utils.findRequiredView(source, R.id.ll_yxl, "method 'onViewClicked'");
        llYxlClickView = llYxlView;
        llYxlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tvBzzxView = Utils.findRequiredView(source, R.id.tv_bzzx, "method 'onViewClicked'");
        tvBzzxClickView = tvBzzxView;
        tvBzzxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View rlScView = Utils.findRequiredView(source, R.id.rl_sc, "method 'onViewClicked'");
        rlScClickView = rlScView;
        rlScView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View rlPlView = Utils.findRequiredView(source, R.id.rl_pl, "method 'onViewClicked'");
        rlPlClickView = rlPlView;
        rlPlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last of the 24 listeners, and all of them forward to one
        // onViewClicked(View). A new control added here is therefore told apart only by the View
        // that method receives.
        View tvSetCodeView = Utils.findRequiredView(source, R.id.tvSetCode, "method 'onViewClicked'");
        tvSetCodeClickView = tvSetCodeView;
        tvSetCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Any override must call this method so the fields and listeners are still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // A second call finds target already null and throws IllegalStateException, so each
        // binding can be unbound at most once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The local copy keeps the fragment in reach for the nulling below, while this object's
        // own reference is already gone.
        this.target = null;

        // Nulls all 29 fields the constructor assigned, including the seven that also carry
        // listeners, so the fragment holds no views once its layout is released.
        target.civHead = null;
        target.tvUsername = null;
        target.tvGrade = null;
        target.tvMoney = null;
        target.tvGzNum = null;
        target.llVip = null;
        target.tvVip = null;
        target.tvDay = null;
        target.tvFansNum = null;
        target.tvDnum = null;
        target.tvCash = null;
        target.tvCheck = null;
        target.txt_sy = null;
        target.txt_dd = null;
        target.tvIsRealname = null;
        target.txt_market = null;
        target.txt_tj = null;
        target.tvAuthCode = null;
        target.txt_set2 = null;
        target.ll_info = null;
        target.ll_top = null;
        target.txt_set = null;
        target.txt_name = null;
        target.myScrollView = null;
        target.refreshLayout = null;
        target.tvHhr = null;
        target.tvDt = null;
        target.tvZxl = null;
        target.tvYxl = null;

        // Each listener is detached before its reference is dropped. The anonymous listeners
        // capture target, so a view that outlived the fragment would otherwise keep the fragment
        // reachable.
        civHeadClickView.setOnClickListener(null);
        civHeadClickView = null;
        txtSyClickView.setOnClickListener(null);
        txtSyClickView = null;
        txtDdClickView.setOnClickListener(null);
        txtDdClickView = null;
        txtMarketClickView.setOnClickListener(null);
        txtMarketClickView = null;
        txtTjClickView.setOnClickListener(null);
        txtTjClickView = null;
        txtSet2ClickView.setOnClickListener(null);
        txtSet2ClickView = null;
        txtSetClickView.setOnClickListener(null);
        txtSetClickView = null;
        tvqyhhrClickView.setOnClickListener(null);
        tvqyhhrClickView = null;
        llzxlClickView.setOnClickListener(null);
        llzxlClickView = null;
        tvSetClickView.setOnClickListener(null);
        tvSetClickView = null;
        llDongtaiClickView.setOnClickListener(null);
        llDongtaiClickView = null;
        llGzClickView.setOnClickListener(null);
        llGzClickView = null;
        llFsClickView.setOnClickListener(null);
        llFsClickView = null;
        llHhrClickView.setOnClickListener(null);
        llHhrClickView = null;
        lldengjiClickView.setOnClickListener(null);
        lldengjiClickView = null;
        rlGfggClickView.setOnClickListener(null);
        rlGfggClickView = null;
        rlDdClickView.setOnClickListener(null);
        rlDdClickView = null;
        hyCenterClickView.setOnClickListener(null);
        hyCenterClickView = null;
        rlyuerClickView.setOnClickListener(null);
        rlyuerClickView = null;
        llYxlClickView.setOnClickListener(null);
        llYxlClickView = null;
        tvBzzxClickView.setOnClickListener(null);
        tvBzzxClickView = null;
        rlScClickView.setOnClickListener(null);
        rlScClickView = null;
        rlPlClickView.setOnClickListener(null);
        rlPlClickView = null;
        // The detached views must match the constructor's 24 listeners one for one. A control
        // bound there but not detached here would keep its listener and, through it, the captured
        // fragment.
        tvSetCodeClickView.setOnClickListener(null);
        tvSetCodeClickView = null;
    }
}
