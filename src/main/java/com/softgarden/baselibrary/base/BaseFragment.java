/*
 * Base for the library's fragments: onCreate builds and attaches the presenter that
 * BasePresenter.createFor finds, onCreateView inflates and binds the layout, onActivityCreated
 * calls the subclass's initEventAndData, and the destroy callbacks unbind the views and detach the
 * presenter. Progress dialogs go to the host activity when it is an IBaseDisplay.
 */
package com.softgarden.baselibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base: inflates getLayoutId(), binds it with ButterKnife, creates the presenter named by
 * the subclass's type argument and calls initEventAndData() once the view and activity exist.
 */
public abstract class BaseFragment<P extends IBasePresenter> extends Fragment implements IBaseDisplay {
    protected FragmentActivity mActivity;
    protected Context mContext;
    private P mPresenter;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the view exists, so the presenter is ready when initEventAndData runs; it
        // is null when the subclass names no concrete presenter type.
        mPresenter = (P) BasePresenter.createFor(getClass());
        if (mPresenter != null) mPresenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initEventAndData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view can be destroyed while the fragment lives on in the back stack, so the bindings
        // are dropped here; the null check covers a view that was never created and a repeated
        // call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, requests that end later find no view and skip the dialog and onRequestFinish
        // calls.
        if (mPresenter != null) mPresenter.detachView();
    }

    /** The presenter created for this fragment, or null if the subclass names none. */
    public P getPresenter() {
        return mPresenter;
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    /** Called after each request of this fragment's presenter has ended. */
    @Override
    public void onRequestFinish() {
    }

    /** The progress dialog belongs to the host activity. */
    @Override
    public void showProgressDialog() {
        if (getActivity() instanceof IBaseDisplay) ((IBaseDisplay) getActivity()).showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        if (getActivity() instanceof IBaseDisplay) ((IBaseDisplay) getActivity()).hideProgressDialog();
    }
}
