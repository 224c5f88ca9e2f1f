/*
 * Binds WithdrawalActivity's two input fields, its radio group and two radio buttons, and sends
 * clicks on btn_send to OnClick through a debounced listener. The constructor must run after the
 * layout is set, because each lookup throws if its view is absent or of another type. unbind
 * clears the five fields, detaches the listener and drops the target, and throws if called a
 * second time.
 */
package com.privenia.warenq.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privenia.warenq.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  /**
   * Kept only so unbind can remove the click listener. The activity has no field for the send
   * button.
   */
  private View sendView;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Searching from the decor view covers the whole window, so the content layout must already be
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", EditText.class);
    target.tv_payPwd = Utils.findRequiredViewAsType(source, R.id.tv_payPwd, "field 'tv_payPwd'", EditText.class);
    // Here the field names differ from the ids, so an error message names the field mRadioGroupSex
    // while the lookup uses rg_sex.
    target.mRadioGroupSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'mRadioGroupSex'", RadioGroup.class);
    target.mRadioButtonMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'mRadioButtonMan'", RadioButton.class);
    target.mRadioButtonWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'mRadioButtonWoman'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'OnClick'");
    sendView = view;
    // The debounce drops a click that comes right after another, so a quick double tap submits one
    // withdrawal request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalActivity target = this.target;
    // Makes a second unbind fail loudly instead of working on fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.tv_payPwd = null;
    target.mRadioGroupSex = null;
    target.mRadioButtonMan = null;
    target.mRadioButtonWoman = null;

    // Detaching the listener keeps later taps from calling OnClick after the fields are null.
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
