/*
 * Screen-side callbacks that BasePresenter calls on the main thread to show progress and to report
 * ended requests.
 */
package com.softgarden.baselibrary.base;

/**
 * What a presenter may ask of its screen while a request runs: show and hide the progress
 * dialog, and be told that a request has ended (successfully or not).
 */
public interface IBaseDisplay {
    void showProgressDialog();

    void hideProgressDialog();

    void onRequestFinish();
}
