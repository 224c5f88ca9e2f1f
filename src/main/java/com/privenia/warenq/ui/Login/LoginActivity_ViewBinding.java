/*
 * Binds LoginActivity's phone, password and remember-password views and wires the register,
 * forgot-password, sign-in and copy controls to its single OnClick method. Each clickable view is
 * found as required, kept in its own field and given a debouncing listener, so the activity's
 * switch on view id decides what happens. unbind reverses this once: it nulls the activity's
 * fields, removes each listener and drops the kept views, and it throws if called again.
 */
package com.privenia.warenq.ui.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privenia.warenq.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296770;

  private View view2131296726;

  private View view2131296690;

  private View view2131296712;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the quoted field if the id is missing or
    // the view has another type. A layout change that drops one of these ids therefore fails at
    // bind time, not later at first use.
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_Password = Utils.findRequiredViewAsType(source, R.id.ed_Password, "field 'ed_Password'", EditText.class);
    target.rememberpass = Utils.findRequiredViewAsType(source, R.id.remember_pass, "field 'rememberpass'", CheckBox.class);
    // The description names only the method, because this view has no field in the activity; it is
    // kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'OnClick'");
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetpwd, "method 'OnClick'");
    view2131296726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Sign, "method 'OnClick'");
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'OnClick'");
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated call hits the null check above.
    this.target = null;

    target.ed_phone = null;
    target.ed_Password = null;
    target.rememberpass = null;

    // Removing each listener drops the anonymous listener objects that hold the activity, so the
    // views no longer reach it after unbind.
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
  }
}
