/*
 * Adds a one-time load gate on top of BaseFragment: prepared marks that the view exists, loaded
 * marks that lazyLoad has run, and both lifecycle entry points go through tryLazyLoad.
 */
package com.softgarden.baselibrary.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Fragment that loads its data only when it is first shown: lazyLoad() runs once its view and
 * activity exist and it is visible to the user (pager pages become visible through
 * setUserVisibleHint). A recreated view loads again.
 */
public abstract class BaseLazyFragment<P extends IBasePresenter> extends BaseFragment<P> {
    private boolean prepared;
    private boolean loaded;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        prepared = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before the view exists; prepared is then false, and the load waits for
        // onActivityCreated.
        tryLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        prepared = false;
        loaded = false;
    }

    private void tryLazyLoad() {
        if (prepared && !loaded && getUserVisibleHint()) {
            // Set before lazyLoad is called, so a visibility change during lazyLoad cannot start a
            // second load.
            loaded = true;
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
