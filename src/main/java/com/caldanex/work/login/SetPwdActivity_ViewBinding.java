/*
 * Binds SetPwdActivity's password field and routes clicks on its back and confirm views to
 * onViewClicked. The constructor looks up each view from source, keeps the clickable ones, and
 * gives them listeners. unbind reverses all three steps once.
 */
package com.caldanex.work.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldanex.work.R;

public class SetPwdActivity_ViewBinding implements Unbinder {

    private SetPwdActivity target;

    @UiThread
    public SetPwdActivity_ViewBinding(SetPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {

        this.target = target;

        target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);

        View view;
        // The quoted text names the bound method and appears in the error if the view is missing.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        // The clickable view is kept so that unbind can remove its listener later.
        backView = view;
        // The debouncing listener drops rapid repeated clicks before they reach the activity's
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOver, "method 'onViewClicked'");
        tvOverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        SetPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPwd = null;

        // Removing the listeners stops later clicks from calling into the activity after its
        // bindings are cleared.
        backView.setOnClickListener(null);
        backView = null;
        tvOverView.setOnClickListener(null);
        tvOverView = null;
    }

    private View backView;
    private View tvOverView;
}
