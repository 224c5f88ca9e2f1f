/*
 * Sets up every screen in one fixed order in onCreate: read the layout id, build the title bar,
 * place the content, colour the status bar, bind the views, then create and attach the presenter.
 * Only after all of that does it call initialize, so subclasses find their views and presenter
 * ready there. onDestroy undoes the setup in this order: the dialog, then the presenter, then the
 * bindings. The class is also the IBaseDisplay that the presenter talks to, and it owns one
 * progress dialog that is created on first use.
 */
package com.privenia.warenq.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.privenia.warenq.R;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

/**
 * Base screen: shows getLayoutId() under the title bar that setToolbar returns (none if it
 * returns null), binds the views with ButterKnife, creates the presenter named by the type
 * argument, then calls initialize(). Screens that colour the status bar themselves set istatusBar
 * to false in getLayoutId().
 */
public abstract class ToolbarActivity<P extends IBasePresenter> extends AppCompatActivity implements IBaseDisplay {

    /** Whether this class colours the status bar to match the default title bar. */
    protected boolean istatusBar = true;

    /**
     * Null when createFor returns nothing for this class; every use checks for that.
     */
    private P mPresenter;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId is read first, so a subclass that clears istatusBar inside it has done so
        // before the status bar check below.
        int layoutId = getLayoutId();
        BaseToolbar.Builder builder = setToolbar(new BaseToolbar.Builder(this)
                .setBackButton(R.mipmap.back)
                .setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                .setTitleTextColor(ContextCompat.getColor(this, R.color.text_black)));
        if (builder == null) {
            setContentView(layoutId);
        } else {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(builder.build(), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Inflated against root without attaching it, so the params given on the next line
            // replace those of the layout's root view.
            View content = getLayoutInflater().inflate(layoutId, root, false);
            // A height of 0 with weight 1 gives the content all the height left under the title
            // bar.
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            setContentView(root);
        }
        if (istatusBar) {
            StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
            StatusBarUtil.setStatusBarLightMode(this, 3);
        }
        // Bound after setContentView, because ButterKnife looks the views up in the content just
        // set.
        unbinder = ButterKnife.bind(this);
        // createFor receives the concrete subclass, and the result is cast to P without a check,
        // hence the SuppressWarnings.
        mPresenter = (P) BasePresenter.createFor(getClass());
        if (mPresenter != null) mPresenter.attachView(this);
        initialize();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first so it is not left showing on a window that is being
        // destroyed.
        hideProgressDialog();
        if (mPresenter != null) mPresenter.detachView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled after unbinding because an Unbinder throws if unbind is called a second time.
            unbinder = null;
        }
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initialize();

    /**
     * Returns the title bar to show above the content, or null for none. The builder comes with a
     * back button and white/black colours already set.
     */
    @Nullable
    protected abstract BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder);

    /** The presenter created for this screen, or null if the subclass names none. */
    public P getPresenter() {
        return mPresenter;
    }

    public AppCompatActivity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    @Override
    public void showProgressDialog() {
        // A finishing activity is about to lose its window, so no dialog is shown then.
        if (isFinishing()) return;
        // Created once and reused; the message and the outside-touch setting are applied only when
        // it is created.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // Repeated calls while the dialog is showing do nothing, so overlapping requests share one
        // dialog.
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    /** Called after each request of this screen's presenter has ended. */
    @Override
    public void onRequestFinish() {
    }
}
