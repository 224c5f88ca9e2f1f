/*
 * Contract between a screen and its presenter, implemented by BasePresenter and driven by
 * NetworkTransformer's request callbacks.
 */
package com.softgarden.baselibrary.base;

/**
 * A screen's presenter. The screen attaches itself on creation and detaches on destruction;
 * NetworkTransformer reports the start and the end of each request through it.
 */
public interface IBasePresenter {
    void attachView(IBaseDisplay view);

    void detachView();

    void onRequestStart();

    void onRequestEnd();
}
