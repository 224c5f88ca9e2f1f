/*
 * Binds BaoOrderFragment's tv field to the TextView with id R.id.tv in the fragment's view when
 * constructed, and clears that field again on unbind.
 */
package com.privenia.warenq.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privenia.warenq.R;

public class BaoOrderFragment_ViewBinding implements Unbinder {
  private BaoOrderFragment target;

  /**
   * The fragment passes its inflated root as source. The lookup throws if the id is missing or
   * the view has another class.
   */
  @UiThread
  public BaoOrderFragment_ViewBinding(BaoOrderFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception message if the lookup fails.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  /**
   * May be called only once: target is cleared first, so a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaoOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field drops the fragment's reference to the view once unbinding is done.
    target.tv = null;
  }
}
