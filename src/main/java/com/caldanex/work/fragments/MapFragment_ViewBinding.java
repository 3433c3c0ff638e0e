/*
 * Binds MapFragment's layout views and click handlers from a root view, and undoes both in unbind.
 * The constructor looks up each required id under source and stores four views in the fragment's
 * fields. It attaches debounced click listeners to five controls, and every listener forwards the
 * clicked view to target.onViewClicked. It keeps its own reference to each clicked view so unbind
 * can detach the listeners, and unbind may run only once.
 */
package com.caldanex.work.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.caldanex.work.R;
import com.caldanex.work.widget.CircleImageView;

public class MapFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that null is also the flag that the
     * bindings are already cleared.
     */
    private MapFragment target;

    /**
     * Kept only so unbind can remove the listener. ivReFresh is the one control here that is both
     * a fragment field and a click target.
     */
    private View ivReFreshClickView;

    private View ivQdClickView;

    private View ivMhbClickView;

    private View ivYqClickView;

    private View rlQyhhrClickView;

    @UiThread
    public MapFragment_ViewBinding(final MapFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is
        // not a MapView, and the message names the field.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        View ivReFreshView = Utils.findRequiredView(source, R.id.ivReFresh, "field 'ivReFresh' and method 'onViewClicked'");
        target.ivReFresh = Utils.castView(ivReFreshView, R.id.ivReFresh, "field 'ivReFresh'", ImageView.class);
        ivReFreshClickView = ivReFreshView;
        // Every listener in this constructor calls the same onViewClicked, so the fragment can
        // tell the controls apart only by the view it receives.
        ivReFreshView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civHead, "field 'civHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        // Click-only binding: the fragment gets no field for this view, and it is stored here only
        // for later detaching.
        View ivQdView = Utils.findRequiredView(source, R.id.ivQd, "method 'onViewClicked'");
        ivQdClickView = ivQdView;
        ivQdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View ivMhbView = Utils.findRequiredView(source, R.id.ivMhb, "method 'onViewClicked'");
        ivMhbClickView = ivMhbView;
        ivMhbView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View ivYqView = Utils.findRequiredView(source, R.id.ivYq, "method 'onViewClicked'");
        ivYqClickView = ivYqView;
        ivYqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View rlQyhhrView = Utils.findRequiredView(source, R.id.rlQyhhr, "method 'onViewClicked'");
        rlQyhhrClickView = rlQyhhrView;
        rlQyhhrView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MapFragment target = this.target;
        // Because target is nulled just below, a second unbind call throws here instead of calling
        // setOnClickListener on null click views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mapView = null;
        target.ivReFresh = null;
        target.civHead = null;
        target.tvName = null;

        // Each anonymous listener captures target, so removing it stops the views from keeping the
        // fragment reachable.
        ivReFreshClickView.setOnClickListener(null);
        ivReFreshClickView = null;
        ivQdClickView.setOnClickListener(null);
        ivQdClickView = null;
        ivMhbClickView.setOnClickListener(null);
        ivMhbClickView = null;
        ivYqClickView.setOnClickListener(null);
        ivYqClickView = null;
        rlQyhhrClickView.setOnClickListener(null);
        rlQyhhrClickView = null;
    }
}
