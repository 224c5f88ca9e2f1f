/*
 * Connects SetUpActivity to its layout: it finds the tv_logout view, sends its clicks through a
 * debouncing listener to target.onClick, and unbind drops the listener and both references.
 */
package com.privenia.warenq.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privenia.warenq.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  private View tv_logoutClickView;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // Without a source view, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    tv_logoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tv_logoutClickView.setOnClickListener(null);
    tv_logoutClickView = null;
  }
}
