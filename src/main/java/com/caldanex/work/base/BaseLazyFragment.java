/*
 * Calls lazyload at most once per fragment instance, at the first moment it is both resumed and
 * visible, whichever callback sees that moment: onResume, onHiddenChanged for show and hide
 * transactions, or setUserVisibleHint for ViewPager pages. The loaded flag is a plain field, not
 * saved state, so a recreated fragment loads again.
 */
package com.caldanex.work.base;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.caldanex.work.common.T;

/** A fragment that loads its data the first time it is shown to the user. */
public abstract class BaseLazyFragment extends Fragment {
    protected Context context;
    private boolean loaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getUserVisibleHint defaults to true, so a fragment outside a ViewPager loads on its
        // first resume.
        if (!loaded && getUserVisibleHint() && !isHidden()) {
            loaded = true;
            lazyload();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && !loaded && isResumed()) {
            loaded = true;
            lazyload();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the fragment resumes is left to onResume, which checks the
        // hint again.
        if (isVisibleToUser && !loaded && isResumed()) {
            loaded = true;
            lazyload();
        }
    }

    protected abstract void lazyload();

    public void showToast(String msg) {
        T.showShort(context, msg);
    }

    public void showLoadingDialog() {
        // The dialog belongs to the host activity, so outside a BaseActivity these two calls do
        // nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }

    public void closeLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).closeLoadingDialog();
        }
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(context, cls));
    }
}
