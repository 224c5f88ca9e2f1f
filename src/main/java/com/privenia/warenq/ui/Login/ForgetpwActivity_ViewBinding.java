/*
 * Binds ForgetpwActivity's views and click listeners and later releases them. The constructor
 * looks up each required view under the given root and casts it into the activity's fields. It
 * routes clicks on tv_mobile and btn_send to target.onClick through debouncing listeners, and
 * keeps those two views so unbind can detach the listeners. unbind clears the fields, listeners
 * and kept views, and may be called only once.
 */
package com.privenia.warenq.ui.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privenia.warenq.R;
import com.privenia.warenq.widget.TimerTextView;

public class ForgetpwActivity_ViewBinding implements Unbinder {
  private ForgetpwActivity target;

  private View view2131296740;

  private View view2131296314;

  @UiThread
  public ForgetpwActivity_ViewBinding(ForgetpwActivity target) {
    // With no root given, the search starts at the activity's window decor view, so this must run
    // after the content layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetpwActivity_ViewBinding(final ForgetpwActivity target, View source) {
    this.target = target;

    View view;
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile' and method 'onClick'");
    target.tv_mobile = Utils.castView(view, R.id.tv_mobile, "field 'tv_mobile'", TimerTextView.class);
    view2131296740 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched
    // on the main thread, so a fast double tap does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed_code = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed_code'", EditText.class);
    target.ed_paw = Utils.findRequiredViewAsType(source, R.id.ed_paw, "field 'ed_paw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClick'");
    view2131296314 = view;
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
    ForgetpwActivity target = this.target;
    // A second call throws, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.tv_mobile = null;
    target.ed_code = null;
    target.ed_paw = null;

    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
  }
}
