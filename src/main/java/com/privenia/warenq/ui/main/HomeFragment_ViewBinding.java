/*
 * Connects HomeFragment to its inflated layout. The constructor fills the drawer, tab layout and
 * pager fields from source and routes clicks on tv_copy1, tv_copy2 and iv_Share to target.Onclick
 * through debouncing listeners. It keeps each clickable view so that unbind can detach its
 * listener and clear the fragment's fields. A binding can be unbound only once.
 */
package com.privenia.warenq.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privenia.warenq.R;
import com.flyco.tablayout.CommonTabLayout;
import com.softgarden.baselibrary.widget.NoScrollViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each of these fields keeps one clickable view, so unbind can remove its listener without a
   * second lookup.
   */
  private View view2131230986;

  private View view2131230987;

  private View view2131231113;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // These lookups are required: binding fails if a view is absent or has a different type, so
    // the layout must contain all three ids.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.mDrawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_copy1, "method 'Onclick'");
    view2131230986 = view;
    // The debouncing listener drops a click that comes before the previous one's reset, so a fast
    // double tap on a copy button copies once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy2, "method 'Onclick'");
    view2131230987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The share view is routed to the same Onclick, which tells it apart from the others by its
    // id.
    view = Utils.findRequiredView(source, R.id.iv_Share, "method 'Onclick'");
    view2131231113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after unbind.
    target.mDrawerLayout = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    view2131230986.setOnClickListener(null);
    view2131230986 = null;
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
    view2131231113.setOnClickListener(null);
    view2131231113 = null;
  }
}
