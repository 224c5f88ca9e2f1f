/*
 * Connects ExtensionFragment to its inflated layout. The constructor looks up tv_yaoqing and the
 * three clickable views in source, fills the fragment's field, and routes clicks on tv_copy,
 * tv_send and iv_referee to target.onClick through debouncing listeners. unbind reverses this by
 * clearing the field and detaching each listener, and it may run only once per binding.
 */
package com.privenia.warenq.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privenia.warenq.R;

public class ExtensionFragment_ViewBinding implements Unbinder {
  private ExtensionFragment target;

  /**
   * Each of these fields holds one clickable view, so that unbind can later detach its listener.
   */
  private View view2131231152;

  private View view2131231170;

  private View view2131231078;

  @UiThread
  public ExtensionFragment_ViewBinding(final ExtensionFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup: binding fails if the layout has no view with this id of type TextView.
    target.tv_yaoqing = Utils.findRequiredViewAsType(source, R.id.tv_yaoqing, "field 'tv_yaoqing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    view2131231152 = view;
    // DebouncingOnClickListener ignores a click that comes before the previous click's reset has
    // run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    view2131231170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_referee, "method 'onClick'");
    view2131231078 = view;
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
    ExtensionFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_yaoqing = null;

    view2131231152.setOnClickListener(null);
    view2131231152 = null;
    view2131231170.setOnClickListener(null);
    view2131231170 = null;
    view2131231078.setOnClickListener(null);
    view2131231078 = null;
  }
}
