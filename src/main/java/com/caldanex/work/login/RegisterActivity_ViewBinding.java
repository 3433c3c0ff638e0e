/*
 * Connects the views of a RegisterActivity layout to the activity's fields, and later disconnects
 * them, through the ButterKnife Unbinder contract. The one-argument constructor uses the window's
 * decor view as the search root and passes it to the two-argument constructor. That constructor
 * assigns each field by resource id. unbind then sets the same fields back to null. Construction
 * has to come after the layout is in place, and unbind can run only once.
 */
package com.caldanex.work.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldanex.work.R;

public class RegisterActivity_ViewBinding implements Unbinder {

    /**
     * This field holds the activity until unbind runs; null means the bindings are already
     * cleared.
     */
    private RegisterActivity target;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {

        this.target = target;

        // Each lookup needs a view with this id under source whose class matches the given type.
        // The quoted string names the field in the library's error when the view is missing.
        target.et_one = Utils.findRequiredViewAsType(source, R.id.et_one, "field 'et_one'", TextInputEditText.class);
        target.et_two = Utils.findRequiredViewAsType(source, R.id.et_two, "field 'et_two'", TextInputEditText.class);
        target.et_three = Utils.findRequiredViewAsType(source, R.id.et_three, "field 'et_three'", TextInputEditText.class);
        target.et_four = Utils.findRequiredViewAsType(source, R.id.et_four, "field 'et_four'", TextInputEditText.class);
        target.et_five = Utils.findRequiredViewAsType(source, R.id.et_five, "field 'et_five'", TextInputEditText.class);

        target.btn_code = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'btn_code'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tv_register'", TextView.class);
        target.cb_agree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);

        target.bg_head = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bg_head'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // A repeated unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound above is reset here, so the activity keeps no references to its views.
        target.et_one = null;
        target.et_two = null;
        target.et_three = null;
        target.et_four = null;
        target.et_five = null;

        target.btn_code = null;
        target.tvTitle = null;
        target.tv_register = null;
        target.cb_agree = null;

        target.bg_head = null;
    }
}
