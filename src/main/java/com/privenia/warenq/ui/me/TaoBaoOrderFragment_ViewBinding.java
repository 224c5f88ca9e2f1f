/*
 * Finds the tab strip and pager of a TaoBaoOrderFragment layout by id and stores them in its two
 * fields. Unbind nulls both fields and may be called only once.
 */
package com.privenia.warenq.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privenia.warenq.R;
import com.softgarden.baselibrary.widget.NoScrollViewPager;

public class TaoBaoOrderFragment_ViewBinding implements Unbinder {
  private TaoBaoOrderFragment target;

  /**
   * source must contain both ids with matching classes, or the required lookup throws.
   */
  @UiThread
  public TaoBaoOrderFragment_ViewBinding(TaoBaoOrderFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoBaoOrderFragment target = this.target;
    // A second unbind throws here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
