/*
 * Connects the six view fields of BankCardmodifyActivity to views looked up by id in a source
 * view, and clears them on unbind. The one-argument constructor uses the activity's decor view, so
 * every id must be in the activity's layout. findRequiredViewAsType throws if a view is missing or
 * has the wrong type.
 */
package com.privenia.warenq.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privenia.warenq.R;

public class BankCardmodifyActivity_ViewBinding implements Unbinder {
  private BankCardmodifyActivity target;

  @UiThread
  public BankCardmodifyActivity_ViewBinding(BankCardmodifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardmodifyActivity_ViewBinding(BankCardmodifyActivity target, View source) {
    this.target = target;

    // Each lookup is independent, so it makes no difference that this order differs from the field
    // order in the activity.
    target.tv_bankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tv_bankName'", TextView.class);
    target.ed_openingBank = Utils.findRequiredViewAsType(source, R.id.ed_openingBank, "field 'ed_openingBank'", EditText.class);
    target.ed_bankCardNumber = Utils.findRequiredViewAsType(source, R.id.ed_bankCardNumber, "field 'ed_bankCardNumber'", EditText.class);
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.ed_bankCardNumber1 = Utils.findRequiredViewAsType(source, R.id.ed_bankCardNumber1, "field 'ed_bankCardNumber1'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardmodifyActivity target = this.target;
    // Unbinding twice fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.tv_bankName = null;
    target.ed_openingBank = null;
    target.ed_bankCardNumber = null;
    target.ll_1 = null;
    target.ll_2 = null;
    target.ed_bankCardNumber1 = null;
  }
}
