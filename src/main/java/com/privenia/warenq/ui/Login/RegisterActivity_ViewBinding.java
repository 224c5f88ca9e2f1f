/*
 * Binds the registration screen's views to the activity's fields and wires up click handling. The
 * constructor finds each view by id under source, casts it to the field's type and stores it. Six
 * clickable views also get a DebouncingOnClickListener that forwards to OnClick, and they are kept
 * in fields so unbind can detach them. unbind clears every bound field and listener and may run
 * only once per instance.
 */
package com.privenia.warenq.ui.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privenia.warenq.R;
import com.privenia.warenq.widget.RelativeInformation;
import com.privenia.warenq.widget.TimerTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private RegisterActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View rl_tv_sexClickView;
  private View re_intervalClickView;
  private View re_userHomeClickView;
  private View re_BankClickView;
  private View tv_mobileClickView;
  private View tv_registerClickView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout. It
    // must run after the content view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and castView throws when the
    // view is not the field's type. The message string names the field and method for those
    // errors.
    view = Utils.findRequiredView(source, R.id.rl_tv_sex, "field 'rl_tv_sex' and method 'OnClick'");
    target.rl_tv_sex = Utils.castView(view, R.id.rl_tv_sex, "field 'rl_tv_sex'", RelativeInformation.class);
    rl_tv_sexClickView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a rapid double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_interval, "field 're_interval' and method 'OnClick'");
    target.re_interval = Utils.castView(view, R.id.re_interval, "field 're_interval'", RelativeInformation.class);
    re_intervalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_userHome, "field 're_userHome' and method 'OnClick'");
    target.re_userHome = Utils.castView(view, R.id.re_userHome, "field 're_userHome'", RelativeInformation.class);
    re_userHomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_Bank, "field 're_Bank' and method 'OnClick'");
    target.re_Bank = Utils.castView(view, R.id.re_Bank, "field 're_Bank'", RelativeInformation.class);
    re_BankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Non-clickable views are looked up and cast in a single call, since no listener needs
    // attaching.
    target.rl_pwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rl_pwd'", RelativeInformation.class);
    target.rl_payPwd = Utils.findRequiredViewAsType(source, R.id.rl_payPwd, "field 'rl_payPwd'", RelativeInformation.class);
    target.rl_realName = Utils.findRequiredViewAsType(source, R.id.rl_realName, "field 'rl_realName'", RelativeInformation.class);
    target.rl_openingBank = Utils.findRequiredViewAsType(source, R.id.rl_openingBank, "field 'rl_openingBank'", RelativeInformation.class);
    target.rl_bankCardNumber = Utils.findRequiredViewAsType(source, R.id.rl_bankCardNumber, "field 'rl_bankCardNumber'", RelativeInformation.class);
    target.rl_alipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rl_alipay'", RelativeInformation.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", RelativeInformation.class);
    target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", RelativeInformation.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", RelativeInformation.class);
    target.referenceId = Utils.findRequiredViewAsType(source, R.id.referenceId, "field 'referenceId'", RelativeInformation.class);
    view = Utils.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile' and method 'OnClick'");
    target.tv_mobile = Utils.castView(view, R.id.tv_mobile, "field 'tv_mobile'", TimerTextView.class);
    tv_mobileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ed_code = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'OnClick'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    tv_registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.re_phone = Utils.findRequiredViewAsType(source, R.id.re_phone, "field 're_phone'", RelativeInformation.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above rejects any later call.
    this.target = null;

    // Nulling each bound field drops the activity's references to its views.
    target.rl_tv_sex = null;
    target.re_interval = null;
    target.re_userHome = null;
    target.re_Bank = null;
    target.rl_pwd = null;
    target.rl_payPwd = null;
    target.rl_realName = null;
    target.rl_openingBank = null;
    target.rl_bankCardNumber = null;
    target.rl_alipay = null;
    target.qq = null;
    target.wx = null;
    target.email = null;
    target.referenceId = null;
    target.tv_mobile = null;
    target.ed_code = null;
    target.tv_register = null;
    target.re_phone = null;

    // Removing the listeners stops each view from reaching target through its anonymous listener.
    rl_tv_sexClickView.setOnClickListener(null);
    rl_tv_sexClickView = null;
    re_intervalClickView.setOnClickListener(null);
    re_intervalClickView = null;
    re_userHomeClickView.setOnClickListener(null);
    re_userHomeClickView = null;
    re_BankClickView.setOnClickListener(null);
    re_BankClickView = null;
    tv_mobileClickView.setOnClickListener(null);
    tv_mobileClickView = null;
    tv_registerClickView.setOnClickListener(null);
    tv_registerClickView = null;
  }
}
