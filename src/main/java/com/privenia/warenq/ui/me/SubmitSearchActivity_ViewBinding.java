/*
 * Binds 46 views of a SubmitSearchActivity layout to the activity's fields and sends clicks on the
 * send button and the tv_verify view to the activity's onClick. The views are goods details, a
 * search image grid, three search-result grids and, for each of three other entries, three
 * sections (put in cart, collect, collect shop). Each of those sections is a container, a sortable
 * photo grid and a caption. The constructor binds everything at once. Unbind works only once: it
 * clears the activity reference, nulls every field in binding order and detaches both listeners,
 * and calling it again throws.
 */
package com.privenia.warenq.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.privenia.warenq.R;

/**
 * Implementing Unbinder lets the owning activity release all 46 field bindings and both click
 * listeners through a single unbind call.
 */
public class SubmitSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, so it doubles as the flag that bindings are
   * still in place.
   */
  private SubmitSearchActivity target;

  /**
   * Held only so unbind can detach the click listener set on it; the activity gets no field for
   * this view.
   */
  private View btnSendView;

  /**
   * Kept for the same reason as btnSendView: unbind needs it to remove the verify listener.
   */
  private View tvVerifyView;

  /**
   * Uses the decor view of the activity's window as the search root, so the content view must
   * already be set or the first required lookup throws.
   */
  @UiThread
  public SubmitSearchActivity_ViewBinding(SubmitSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another class throws IllegalStateException
   * naming the quoted field, and fields assigned before the failing line stay set.
   */
  @UiThread
  public SubmitSearchActivity_ViewBinding(final SubmitSearchActivity target, View source) {
    this.target = target;

    // Reused for the two click targets, which need only a View for wiring listeners, not a typed
    // field.
    View view;
    // Nine goods-detail text views come first, and unbind clears them in the same order.
    target.tv_goodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsPrice, "field 'tv_goodsPrice'", TextView.class);
    target.tv_goodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goodsTitle, "field 'tv_goodsTitle'", TextView.class);
    target.tv_goodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goodsNumber, "field 'tv_goodsNumber'", TextView.class);
    target.tv_goodsShowPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsShowPrice, "field 'tv_goodsShowPrice'", TextView.class);
    target.tv_goodsRemark = Utils.findRequiredViewAsType(source, R.id.tv_goodsRemark, "field 'tv_goodsRemark'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_sortBy = Utils.findRequiredViewAsType(source, R.id.tv_sortBy, "field 'tv_sortBy'", TextView.class);
    target.tv_priceGt = Utils.findRequiredViewAsType(source, R.id.tv_priceGt, "field 'tv_priceGt'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // Photo grid and caption for the search image.
    target.snpl_searchImg = Utils.findRequiredViewAsType(source, R.id.snpl_searchImg, "field 'snpl_searchImg'", BGASortableNinePhotoLayout.class);
    target.tv_searchImg = Utils.findRequiredViewAsType(source, R.id.tv_searchImg, "field 'tv_searchImg'", TextView.class);
    // Search results 1 to 3 each get a sortable photo grid followed by its caption.
    target.snpl_searchResult1Img = Utils.findRequiredViewAsType(source, R.id.snpl_searchResult1Img, "field 'snpl_searchResult1Img'", BGASortableNinePhotoLayout.class);
    target.tv_searchResult1Img = Utils.findRequiredViewAsType(source, R.id.tv_searchResult1Img, "field 'tv_searchResult1Img'", TextView.class);
    target.snpl_searchResult2Img = Utils.findRequiredViewAsType(source, R.id.snpl_searchResult2Img, "field 'snpl_searchResult2Img'", BGASortableNinePhotoLayout.class);
    target.tv_searchResult2Img = Utils.findRequiredViewAsType(source, R.id.tv_searchResult2Img, "field 'tv_searchResult2Img'", TextView.class);
    target.snpl_searchResult3Img = Utils.findRequiredViewAsType(source, R.id.snpl_searchResult3Img, "field 'snpl_searchResult3Img'", BGASortableNinePhotoLayout.class);
    target.tv_searchResult3Img = Utils.findRequiredViewAsType(source, R.id.tv_searchResult3Img, "field 'tv_searchResult3Img'", TextView.class);
    // From here come nine triples: entries 1, 2 and 3, each with put-in-cart, collect and
    // collect-shop sections. Each section is a RelativeLayout container, a sortable nine-photo
    // grid and a caption text view, always bound in that order.
    target.rl_other1PutInCartImg = Utils.findRequiredViewAsType(source, R.id.rl_other1PutInCartImg, "field 'rl_other1PutInCartImg'", RelativeLayout.class);
    target.snpl_other1PutInCartImg = Utils.findRequiredViewAsType(source, R.id.snpl_other1PutInCartImg, "field 'snpl_other1PutInCartImg'", BGASortableNinePhotoLayout.class);
    target.tv_other1PutInCartImg = Utils.findRequiredViewAsType(source, R.id.tv_other1PutInCartImg, "field 'tv_other1PutInCartImg'", TextView.class);
    target.rl_other1CollectImg = Utils.findRequiredViewAsType(source, R.id.rl_other1CollectImg, "field 'rl_other1CollectImg'", RelativeLayout.class);
    target.snpl_other1CollectImg = Utils.findRequiredViewAsType(source, R.id.snpl_other1CollectImg, "field 'snpl_other1CollectImg'", BGASortableNinePhotoLayout.class);
    target.tv_other1CollectImg = Utils.findRequiredViewAsType(source, R.id.tv_other1CollectImg, "field 'tv_other1CollectImg'", TextView.class);
    target.rl_other1CollectShopImg = Utils.findRequiredViewAsType(source, R.id.rl_other1CollectShopImg, "field 'rl_other1CollectShopImg'", RelativeLayout.class);
    target.snpl_other1CollectShopImg = Utils.findRequiredViewAsType(source, R.id.snpl_other1CollectShopImg, "field 'snpl_other1CollectShopImg'", BGASortableNinePhotoLayout.class);
    target.tv_other1CollectShopImg = Utils.findRequiredViewAsType(source, R.id.tv_other1CollectShopImg, "field 'tv_other1CollectShopImg'", TextView.class);
    target.rl_other2PutInCartImg = Utils.findRequiredViewAsType(source, R.id.rl_other2PutInCartImg, "field 'rl_other2PutInCartImg'", RelativeLayout.class);
    target.snpl_other2PutInCartImg = Utils.findRequiredViewAsType(source, R.id.snpl_other2PutInCartImg, "field 'snpl_other2PutInCartImg'", BGASortableNinePhotoLayout.class);
    target.tv_other2PutInCartImg = Utils.findRequiredViewAsType(source, R.id.tv_other2PutInCartImg, "field 'tv_other2PutInCartImg'", TextView.class);
    target.rl_other2CollectImg = Utils.findRequiredViewAsType(source, R.id.rl_other2CollectImg, "field 'rl_other2CollectImg'", RelativeLayout.class);
    target.snpl_other2CollectImg = Utils.findRequiredViewAsType(source, R.id.snpl_other2CollectImg, "field 'snpl_other2CollectImg'", BGASortableNinePhotoLayout.class);
    target.tv_other2CollectImg = Utils.findRequiredViewAsType(source, R.id.tv_other2CollectImg, "field 'tv_other2CollectImg'", TextView.class);
    target.rl_other2CollectShopImg = Utils.findRequiredViewAsType(source, R.id.rl_other2CollectShopImg, "field 'rl_other2CollectShopImg'", RelativeLayout.class);
    target.snpl_other2CollectShopImg = Utils.findRequiredViewAsType(source, R.id.snpl_other2CollectShopImg, "field 'snpl_other2CollectShopImg'", BGASortableNinePhotoLayout.class);
    target.tv_other2CollectShopImg = Utils.findRequiredViewAsType(source, R.id.tv_other2CollectShopImg, "field 'tv_other2CollectShopImg'", TextView.class);
    target.rl_other3PutInCartImg = Utils.findRequiredViewAsType(source, R.id.rl_other3PutInCartImg, "field 'rl_other3PutInCartImg'", RelativeLayout.class);
    target.snpl_other3PutInCartImg = Utils.findRequiredViewAsType(source, R.id.snpl_other3PutInCartImg, "field 'snpl_other3PutInCartImg'", BGASortableNinePhotoLayout.class);
    target.tv_other3PutInCartImg = Utils.findRequiredViewAsType(source, R.id.tv_other3PutInCartImg, "field 'tv_other3PutInCartImg'", TextView.class);
    target.rl_other3CollectImg = Utils.findRequiredViewAsType(source, R.id.rl_other3CollectImg, "field 'rl_other3CollectImg'", RelativeLayout.class);
    target.snpl_other3CollectImg = Utils.findRequiredViewAsType(source, R.id.snpl_other3CollectImg, "field 'snpl_other3CollectImg'", BGASortableNinePhotoLayout.class);
    target.tv_other3CollectImg = Utils.findRequiredViewAsType(source, R.id.tv_other3CollectImg, "field 'tv_other3CollectImg'", TextView.class);
    target.rl_other3CollectShopImg = Utils.findRequiredViewAsType(source, R.id.rl_other3CollectShopImg, "field 'rl_other3CollectShopImg'", RelativeLayout.class);
    target.snpl_other3CollectShopImg = Utils.findRequiredViewAsType(source, R.id.snpl_other3CollectShopImg, "field 'snpl_other3CollectShopImg'", BGASortableNinePhotoLayout.class);
    target.tv_other3CollectShopImg = Utils.findRequiredViewAsType(source, R.id.tv_other3CollectShopImg, "field 'tv_other3CollectShopImg'", TextView.class);
    // The verification input and the tv_disabledArea text close the field list.
    target.ed_verify = Utils.findRequiredViewAsType(source, R.id.ed_verify, "field 'ed_verify'", EditText.class);
    target.tv_disabledArea = Utils.findRequiredViewAsType(source, R.id.tv_disabledArea, "field 'tv_disabledArea'", TextView.class);
    // The send button's reference is kept in btnSendView so unbind can later remove this listener.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClick'");
    btnSendView = view;
    // Debouncing suppresses a quick repeat tap, so one double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through. Both listeners end in the same onClick, so the activity
        // must distinguish send from verify by that view.
        target.onClick(p0);
      }
    });
    // tv_verify gets the same debounced handler as the send button and is stored for unbind the
    // same way.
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
    SubmitSearchActivity target = this.target;
    // Clearing target before the fields means a second unbind throws here, before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in binding order; a field added to the constructor needs a matching null
    // assignment here.
    target.tv_goodsPrice = null;
    target.tv_goodsTitle = null;
    target.tv_goodsNumber = null;
    target.tv_goodsShowPrice = null;
    target.tv_goodsRemark = null;
    target.tv_value = null;
    target.tv_sortBy = null;
    target.tv_priceGt = null;
    target.tv_address = null;
    target.snpl_searchImg = null;
    target.tv_searchImg = null;
    target.snpl_searchResult1Img = null;
    target.tv_searchResult1Img = null;
    target.snpl_searchResult2Img = null;
    target.tv_searchResult2Img = null;
    target.snpl_searchResult3Img = null;
    target.tv_searchResult3Img = null;
    target.rl_other1PutInCartImg = null;
    target.snpl_other1PutInCartImg = null;
    target.tv_other1PutInCartImg = null;
    target.rl_other1CollectImg = null;
    target.snpl_other1CollectImg = null;
    target.tv_other1CollectImg = null;
    target.rl_other1CollectShopImg = null;
    target.snpl_other1CollectShopImg = null;
    target.tv_other1CollectShopImg = null;
    target.rl_other2PutInCartImg = null;
    target.snpl_other2PutInCartImg = null;
    target.tv_other2PutInCartImg = null;
    target.rl_other2CollectImg = null;
    target.snpl_other2CollectImg = null;
    target.tv_other2CollectImg = null;
    target.rl_other2CollectShopImg = null;
    target.snpl_other2CollectShopImg = null;
    target.tv_other2CollectShopImg = null;
    target.rl_other3PutInCartImg = null;
    target.snpl_other3PutInCartImg = null;
    target.tv_other3PutInCartImg = null;
    target.rl_other3CollectImg = null;
    target.snpl_other3CollectImg = null;
    target.tv_other3CollectImg = null;
    target.rl_other3CollectShopImg = null;
    target.snpl_other3CollectShopImg = null;
    target.tv_other3CollectShopImg = null;
    target.ed_verify = null;
    target.tv_disabledArea = null;

    // Detaching the listeners releases the anonymous listeners that capture the activity, then
    // both view references are dropped too.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    tvVerifyView.setOnClickListener(null);
    tvVerifyView = null;
  }
}
