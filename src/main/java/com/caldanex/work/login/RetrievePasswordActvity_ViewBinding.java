/*
 * Attaches the views of the password-recovery screen to a RetrievePasswordActvity's fields, and
 * releases them again, through the ButterKnife Unbinder contract. The convenience constructor
 * searches from the window's decor view. The full constructor fills a header layout, several text
 * views and four input fields, each looked up by id. unbind clears the same set of fields and
 * detaches the activity, so it may be called only once.
 */
package com.caldanex.work.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldanex.work.R;

public class RetrievePasswordActvity_ViewBinding implements Unbinder {

    private RetrievePasswordActvity target;

    @UiThread
    public RetrievePasswordActvity_ViewBinding(RetrievePasswordActvity target) {
        // The decor view is the root of the whole window, so every id below has to exist somewhere
        // in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RetrievePasswordActvity_ViewBinding(RetrievePasswordActvity target, View source) {

        this.target = target;

        // Each lookup needs its id under source and the matching view type. A missing or mistyped
        // view stops construction, and later fields stay unassigned.
        target.bg_head = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bg_head'", LinearLayout.class);
        target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.btn_code = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'btn_code'", TextView.class);

        target.et_one = Utils.findRequiredViewAsType(source, R.id.et_one, "field 'et_one'", TextInputEditText.class);
        target.et_two = Utils.findRequiredViewAsType(source, R.id.et_two, "field 'et_two'", TextInputEditText.class);
        target.et_three = Utils.findRequiredViewAsType(source, R.id.et_three, "field 'et_three'", TextInputEditText.class);
        target.et_four = Utils.findRequiredViewAsType(source, R.id.et_four, "field 'et_four'", TextInputEditText.class);

        target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tv_register'", TextView.class);
        // The id and field are spelled tv_fnish here, so the layout and the activity field must
        // both use that exact name.
        target.tv_fnish = Utils.findRequiredViewAsType(source, R.id.tv_fnish, "field 'tv_fnish'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        RetrievePasswordActvity target = this.target;
        // target is set to null on the first call, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These fields mirror the constructor's assignments one for one; a view added to the
        // binding needs a reset here as well.
        target.bg_head = null;
        target.tv_left = null;
        target.tv_title = null;
        target.btn_code = null;

        target.et_one = null;
        target.et_two = null;
        target.et_three = null;
        target.et_four = null;

        target.tv_register = null;
        target.tv_fnish = null;
    }
}
