/*
 * Base for screen fragments. onCreateView runs the subclass hooks in a fixed order: createView,
 * then binding, then initListeners and initData, and it returns rootView. setUserVisibleHint calls
 * loadData each time the fragment turns visible and onInvisible each time it turns hidden.
 */
package com.mivano.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    /**
     * Holds the runtime subclass's full name, not BaseFragment's.
     */
    public final String className = getClass().getName();

    /**
     * Static, so every fragment shares one value, and each onCreateView overwrites it with that
     * fragment's activity.
     */
    protected static Activity activity;
    protected View rootView;
    protected boolean loaded;
    protected boolean visibleToUser;

    protected abstract void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void loadData();

    protected abstract void initData();

    public abstract void initListeners();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createView must assign rootView, because binding and the return value both use it.
        // activity is set before initListeners and initData so they can use it.
        createView(inflater, container, savedInstanceState);
        activity = getActivity();
        ButterKnife.bind(this, rootView);
        initListeners();
        initData();
        return rootView;
    }

    // Subclasses unbind their views as the view is destroyed, so loadData waits for the next
    // initData.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
    }

    protected void lazyLoad() {
        loadData();
    }

    protected void onInvisible() {
    }

    // Loads data lazily once the fragment becomes visible to the user.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            this.visibleToUser = true;
            lazyLoad();
        } else {
            this.visibleToUser = false;
            onInvisible();
        }
    }
}
