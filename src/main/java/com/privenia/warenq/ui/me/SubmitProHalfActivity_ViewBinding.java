/*
 * Binds the views of a SubmitProHalfActivity layout to that activity's fields and routes clicks on
 * the btn_send button to its onClick method. The constructor looks up each view by id under a root
 * view, assigns it to the matching target field and attaches a click listener to the send button.
 * unbind reverses this, clearing every field and the listener, and it may run only once per
 * binding. The field views must exist in the layout before binding, so the activity's content view
 * has to be set first.
 */
package com.privenia.warenq.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.privenia.warenq.R;

public class SubmitProHalfActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; unbind sets it to null and uses that null to
   * detect a second call.
   */
  private SubmitProHalfActivity target;

  /**
   * Keeps the btn_send view so that unbind can detach its click listener without searching the
   * layout again.
   */
  private View view2131296314;

  @UiThread
  public SubmitProHalfActivity_ViewBinding(SubmitProHalfActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the content view must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitProHalfActivity_ViewBinding(final SubmitProHalfActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field if the id is absent or the view
    // has another type, so the layout must provide all of these ids with these widget classes.
    target.tv_goodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsPrice, "field 'tv_goodsPrice'", TextView.class);
    target.tv_goodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goodsTitle, "field 'tv_goodsTitle'", TextView.class);
    target.tv_goodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goodsNumber, "field 'tv_goodsNumber'", TextView.class);
    target.tv_goodsShowPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsShowPrice, "field 'tv_goodsShowPrice'", TextView.class);
    target.tv_goodsRemark = Utils.findRequiredViewAsType(source, R.id.tv_goodsRemark, "field 'tv_goodsRemark'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_sortBy = Utils.findRequiredViewAsType(source, R.id.tv_sortBy, "field 'tv_sortBy'", TextView.class);
    target.tv_priceGt = Utils.findRequiredViewAsType(source, R.id.tv_priceGt, "field 'tv_priceGt'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // The image sections come in groups of three: a RelativeLayout row, a
    // BGASortableNinePhotoLayout picker and a TextView status label, bound in that order for each
    // section.
    target.rl_mainImg = Utils.findRequiredViewAsType(source, R.id.rl_mainImg, "field 'rl_mainImg'", RelativeLayout.class);
    target.snpl_mainImg = Utils.findRequiredViewAsType(source, R.id.snpl_mainImg, "field 'snpl_mainImg'", BGASortableNinePhotoLayout.class);
    target.tv_mainImg = Utils.findRequiredViewAsType(source, R.id.tv_mainImg, "field 'tv_mainImg'", TextView.class);
    target.rl_detailImg = Utils.findRequiredViewAsType(source, R.id.rl_detailImg, "field 'rl_detailImg'", RelativeLayout.class);
    target.snpl_detailImg = Utils.findRequiredViewAsType(source, R.id.snpl_detailImg, "field 'snpl_detailImg'", BGASortableNinePhotoLayout.class);
    target.tv_detailImg = Utils.findRequiredViewAsType(source, R.id.tv_detailImg, "field 'tv_detailImg'", TextView.class);
    target.rl_scanEvaluation = Utils.findRequiredViewAsType(source, R.id.rl_scanEvaluation, "field 'rl_scanEvaluation'", RelativeLayout.class);
    target.snpl_scanEvaluation = Utils.findRequiredViewAsType(source, R.id.snpl_scanEvaluation, "field 'snpl_scanEvaluation'", BGASortableNinePhotoLayout.class);
    target.tv_scanEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_scanEvaluation, "field 'tv_scanEvaluation'", TextView.class);
    target.rl_scanAskAllImg = Utils.findRequiredViewAsType(source, R.id.rl_scanAskAllImg, "field 'rl_scanAskAllImg'", RelativeLayout.class);
    target.snpl_scanAskAllImg = Utils.findRequiredViewAsType(source, R.id.snpl_scanAskAllImg, "field 'snpl_scanAskAllImg'", BGASortableNinePhotoLayout.class);
    target.tv_scanAskAllImg = Utils.findRequiredViewAsType(source, R.id.tv_scanAskAllImg, "field 'tv_scanAskAllImg'", TextView.class);
    target.rl_chatImg = Utils.findRequiredViewAsType(source, R.id.rl_chatImg, "field 'rl_chatImg'", RelativeLayout.class);
    target.snpl_chatImg = Utils.findRequiredViewAsType(source, R.id.snpl_chatImg, "field 'snpl_chatImg'", BGASortableNinePhotoLayout.class);
    target.tv_chatImg = Utils.findRequiredViewAsType(source, R.id.tv_chatImg, "field 'tv_chatImg'", TextView.class);
    target.rl_putInCartImg = Utils.findRequiredViewAsType(source, R.id.rl_putInCartImg, "field 'rl_putInCartImg'", RelativeLayout.class);
    target.snpl_putInCartImg = Utils.findRequiredViewAsType(source, R.id.snpl_putInCartImg, "field 'snpl_putInCartImg'", BGASortableNinePhotoLayout.class);
    target.tv_putInCartImg = Utils.findRequiredViewAsType(source, R.id.tv_putInCartImg, "field 'tv_putInCartImg'", TextView.class);
    target.rl_collectImg = Utils.findRequiredViewAsType(source, R.id.rl_collectImg, "field 'rl_collectImg'", RelativeLayout.class);
    target.snpl_collectImg = Utils.findRequiredViewAsType(source, R.id.snpl_collectImg, "field 'snpl_collectImg'", BGASortableNinePhotoLayout.class);
    target.tv_collectImg = Utils.findRequiredViewAsType(source, R.id.tv_collectImg, "field 'tv_collectImg'", TextView.class);
    target.rl_collectShopImg = Utils.findRequiredViewAsType(source, R.id.rl_collectShopImg, "field 'rl_collectShopImg'", RelativeLayout.class);
    target.snpl_collectShopImg = Utils.findRequiredViewAsType(source, R.id.snpl_collectShopImg, "field 'snpl_collectShopImg'", BGASortableNinePhotoLayout.class);
    target.tv_collectShopImg = Utils.findRequiredViewAsType(source, R.id.tv_collectShopImg, "field 'tv_collectShopImg'", TextView.class);
    target.tv_disabledArea = Utils.findRequiredViewAsType(source, R.id.tv_disabledArea, "field 'tv_disabledArea'", TextView.class);
    // The description passed here names the target method, so a missing send button reports that
    // onClick could not be bound.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClick'");
    view2131296314 = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // double tap on send calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the final constructor parameter rather than the field, so the click still
        // reaches the activity after unbind has nulled this.target.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitProHalfActivity target = this.target;
    // A second unbind is an error rather than a no-op, which exposes lifecycle code that releases
    // the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so any later call to unbind fails at the
    // check above.
    this.target = null;

    // Nulling every bound field stops the activity from holding view references after unbind.
    target.tv_goodsPrice = null;
    target.tv_goodsTitle = null;
    target.tv_goodsNumber = null;
    target.tv_goodsShowPrice = null;
    target.tv_goodsRemark = null;
    target.tv_value = null;
    target.tv_sortBy = null;
    target.tv_priceGt = null;
    target.tv_address = null;
    target.rl_mainImg = null;
    target.snpl_mainImg = null;
    target.tv_mainImg = null;
    target.rl_detailImg = null;
    target.snpl_detailImg = null;
    target.tv_detailImg = null;
    target.rl_scanEvaluation = null;
    target.snpl_scanEvaluation = null;
    target.tv_scanEvaluation = null;
    target.rl_scanAskAllImg = null;
    target.snpl_scanAskAllImg = null;
    target.tv_scanAskAllImg = null;
    target.rl_chatImg = null;
    target.snpl_chatImg = null;
    target.tv_chatImg = null;
    target.rl_putInCartImg = null;
    target.snpl_putInCartImg = null;
    target.tv_putInCartImg = null;
    target.rl_collectImg = null;
    target.snpl_collectImg = null;
    target.tv_collectImg = null;
    target.rl_collectShopImg = null;
    target.snpl_collectShopImg = null;
    target.tv_collectShopImg = null;
    target.tv_disabledArea = null;

    // Removing the listener drops the anonymous class, which holds the activity, from the button
    // before the stored view is released.
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
  }
}
