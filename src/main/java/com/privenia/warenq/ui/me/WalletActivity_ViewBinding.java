/*
 * Binds WalletActivity's two text fields and routes clicks on the withdrawal view to its Onclick
 * method. unbind nulls both fields, removes the click listener and drops the target, and throws if
 * it is called twice.
 */
package com.privenia.warenq.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privenia.warenq.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Kept only so unbind can detach the listener, since this view has no field on the activity.
   */
  private View withdrawalView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "method 'Onclick'");
    withdrawalView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a fast double tap
    // opens the withdrawal screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_data = null;
    target.tv = null;

    // Removing the listener stops later clicks from reaching an activity whose bindings are
    // cleared.
    withdrawalView.setOnClickListener(null);
    withdrawalView = null;
  }
}
