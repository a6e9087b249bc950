/*
 * A fragment built on this has its bound views before any hook runs, and it uses the host's
 * waiting dialog instead of owning one, so its host must be a BaseActivity.
 */
package com.app.itssky.mylibrary.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment base: inflates getLayout(), binds it, then calls initView, initListener and initData.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View root = inflater.inflate(getLayout(), container, false);
        // Bound against root, not the activity, since this view is not yet in the window.
        ButterKnife.bind(this, root);
        initView(root);
        initListener();
        initData();
        return root;
    }

    public abstract int getLayout();

    protected abstract void initView(View mRootView);

    protected abstract void initListener();

    protected abstract void initData();

    /** The waiting dialog of the host screen, which is a BaseActivity. */
    public void baseShowWaiting() {
        ((BaseActivity) getActivity()).baseShowWaiting();
    }

    /** A reply may come after this fragment has left its screen: then there is none to close. */
    public void baseDismissWaiting() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).baseDismissWaiting();
        }
    }
}
