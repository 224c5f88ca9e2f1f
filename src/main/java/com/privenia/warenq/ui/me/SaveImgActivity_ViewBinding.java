/*
 * Binds SaveImgActivity's image view and routes clicks on the download text to its onClick method.
 * unbind clears the field and detaches that listener, and fails if called twice.
 */
package com.privenia.warenq.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privenia.warenq.R;

public class SaveImgActivity_ViewBinding implements Unbinder {
  private SaveImgActivity target;

  /**
   * Held only so that unbind can remove the listener from the download view.
   */
  private View tvDownloadView;

  @UiThread
  public SaveImgActivity_ViewBinding(SaveImgActivity target) {
    // With no source given, the decor view is searched, so both ids must be in the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveImgActivity_ViewBinding(final SaveImgActivity target, View source) {
    this.target = target;

    View view;
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_Download, "method 'onClick'");
    tvDownloadView = view;
    // The debouncing listener drops rapid repeat taps before calling target.onClick.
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
    SaveImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;

    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
  }
}
