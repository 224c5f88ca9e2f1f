/*
 * Looks up the views of a SubmitProResultActivity layout by id, stores them in the activity's
 * fields and sends clicks on the send button and the tv_verify view to the activity's onClick. The
 * constructor does all binding at once. Later, unbind drops the activity reference, nulls every
 * bound field and detaches both click listeners. A second unbind call throws, so each instance
 * unbinds only once.
 */
package com.privenia.warenq.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.privenia.warenq.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release all of these bindings through one
 * unbind call.
 */
public class SubmitProResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, so it also marks whether the bindings are
   * still in place.
   */
  private SubmitProResultActivity target;

  /**
   * Held only so unbind can remove the click listener set on it; the view is not stored in the
   * activity.
   */
  private View btnSendView;

  private View tvVerifyView;

  /**
   * Searches the activity's whole window from its decor view, so the layout must already be set or
   * the first required lookup throws.
   */
  @UiThread
  public SubmitProResultActivity_ViewBinding(SubmitProResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if source lacks the id or holds a view of another class, and the
   * quoted field name appears in that error.
   */
  @UiThread
  public SubmitProResultActivity_ViewBinding(final SubmitProResultActivity target, View source) {
    this.target = target;

    View view;
    target.tv_goodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsPrice, "field 'tv_goodsPrice'", TextView.class);
    target.tv_goodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goodsTitle, "field 'tv_goodsTitle'", TextView.class);
    target.tv_goodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goodsNumber, "field 'tv_goodsNumber'", TextView.class);
    target.tv_goodsShowPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsShowPrice, "field 'tv_goodsShowPrice'", TextView.class);
    target.tv_goodsRemark = Utils.findRequiredViewAsType(source, R.id.tv_goodsRemark, "field 'tv_goodsRemark'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_sortBy = Utils.findRequiredViewAsType(source, R.id.tv_sortBy, "field 'tv_sortBy'", TextView.class);
    target.tv_priceGt = Utils.findRequiredViewAsType(source, R.id.tv_priceGt, "field 'tv_priceGt'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.rl_payImg = Utils.findRequiredViewAsType(source, R.id.rl_payImg, "field 'rl_payImg'", RelativeLayout.class);
    target.snpl_payImg = Utils.findRequiredViewAsType(source, R.id.snpl_payImg, "field 'snpl_payImg'", BGASortableNinePhotoLayout.class);
    target.tv_payImg = Utils.findRequiredViewAsType(source, R.id.tv_payImg, "field 'tv_payImg'", TextView.class);
    target.iv_ImgId = Utils.findRequiredViewAsType(source, R.id.iv_ImgId, "field 'iv_ImgId'", ImageView.class);
    target.ed_verify = Utils.findRequiredViewAsType(source, R.id.ed_verify, "field 'ed_verify'", EditText.class);
    target.tv_disabledArea = Utils.findRequiredViewAsType(source, R.id.tv_disabledArea, "field 'tv_disabledArea'", TextView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.ed_answer = Utils.findRequiredViewAsType(source, R.id.ed_answer, "field 'ed_answer'", EditText.class);
    target.ed_amount = Utils.findRequiredViewAsType(source, R.id.ed_amount, "field 'ed_amount'", EditText.class);
    target.ed_orderNo = Utils.findRequiredViewAsType(source, R.id.ed_orderNo, "field 'ed_orderNo'", EditText.class);
    // Looked up as a plain View because only its click is wired, not an activity field.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClick'");
    btnSendView = view;
    // The debouncing listener suppresses a rapid repeat click, so a double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick with the clicked view, so the activity must tell
        // send and verify apart by that view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verify, "method 'onClick'");
    tvVerifyView = view;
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
    SubmitProResultActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail here, before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_goodsPrice = null;
    target.tv_goodsTitle = null;
    target.tv_goodsNumber = null;
    target.tv_goodsShowPrice = null;
    target.tv_goodsRemark = null;
    target.tv_value = null;
    target.tv_sortBy = null;
    target.tv_priceGt = null;
    target.tv_address = null;
    target.rl_payImg = null;
    target.snpl_payImg = null;
    target.tv_payImg = null;
    target.iv_ImgId = null;
    target.ed_verify = null;
    target.tv_disabledArea = null;
    target.tv_question = null;
    target.ed_answer = null;
    target.ed_amount = null;
    target.ed_orderNo = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity, from views
    // that may outlive it.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    tvVerifyView.setOnClickListener(null);
    tvVerifyView = null;
  }
}
