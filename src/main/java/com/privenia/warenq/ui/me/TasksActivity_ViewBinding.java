/*
 * Wires a TasksActivity's forty-four view fields to the views in its layout and later clears them.
 * The constructor looks up each id under the source view with Utils.findRequiredViewAsType and
 * stores the result in the matching field. That call throws if the id is missing or the view has
 * another type, so one bad id stops the whole binding. unbind drops the target and nulls every
 * field it set. Each instance is meant to be built once after the layout exists and unbound at
 * most once, since a second unbind throws.
 */
package com.privenia.warenq.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.privenia.warenq.R;

public class TasksActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, held until unbind. Null here means the bindings are already cleared, which
   * is what the unbind guard checks.
   */
  private TasksActivity target;

  @UiThread
  public TasksActivity_ViewBinding(TasksActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window,
    // including the content view. The activity's layout must already be set, or every required
    // lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TasksActivity_ViewBinding(TasksActivity target, View source) {
    this.target = target;

    // The third argument names the field in the exception message if the view is missing or of the
    // wrong type. Lookups run in order, so an earlier failure leaves later fields unset.
    target.tv_goodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsPrice, "field 'tv_goodsPrice'", TextView.class);
    target.tv_goodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goodsTitle, "field 'tv_goodsTitle'", TextView.class);
    target.tv_goodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goodsNumber, "field 'tv_goodsNumber'", TextView.class);
    target.tv_goodsShowPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsShowPrice, "field 'tv_goodsShowPrice'", TextView.class);
    target.tv_goodsRemark = Utils.findRequiredViewAsType(source, R.id.tv_goodsRemark, "field 'tv_goodsRemark'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_sortBy = Utils.findRequiredViewAsType(source, R.id.tv_sortBy, "field 'tv_sortBy'", TextView.class);
    target.tv_priceGt = Utils.findRequiredViewAsType(source, R.id.tv_priceGt, "field 'tv_priceGt'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.ll_goodsAround = Utils.findRequiredViewAsType(source, R.id.ll_goodsAround, "field 'll_goodsAround'", LinearLayout.class);
    // Ten fields in a row bind to BGASortableNinePhotoLayout views from the photo-picker library.
    // The class argument makes the lookup check that type, just as it does for the plain widgets.
    target.snpl_searchImgId = Utils.findRequiredViewAsType(source, R.id.snpl_searchImgId, "field 'snpl_searchImgId'", BGASortableNinePhotoLayout.class);
    target.snpl_rl_mainImg = Utils.findRequiredViewAsType(source, R.id.snpl_rl_mainImg, "field 'snpl_rl_mainImg'", BGASortableNinePhotoLayout.class);
    target.snpl_detailImg = Utils.findRequiredViewAsType(source, R.id.snpl_detailImg, "field 'snpl_detailImg'", BGASortableNinePhotoLayout.class);
    target.snpl_scanEvaluation = Utils.findRequiredViewAsType(source, R.id.snpl_scanEvaluation, "field 'snpl_scanEvaluation'", BGASortableNinePhotoLayout.class);
    target.snpl_scanAskAll = Utils.findRequiredViewAsType(source, R.id.snpl_scanAskAll, "field 'snpl_scanAskAll'", BGASortableNinePhotoLayout.class);
    target.snpl_chat = Utils.findRequiredViewAsType(source, R.id.snpl_chat, "field 'snpl_chat'", BGASortableNinePhotoLayout.class);
    target.snpl_putInCart = Utils.findRequiredViewAsType(source, R.id.snpl_putInCart, "field 'snpl_putInCart'", BGASortableNinePhotoLayout.class);
    target.snpl_collect = Utils.findRequiredViewAsType(source, R.id.snpl_collect, "field 'snpl_collect'", BGASortableNinePhotoLayout.class);
    target.snpl_collectShop = Utils.findRequiredViewAsType(source, R.id.snpl_collectShop, "field 'snpl_collectShop'", BGASortableNinePhotoLayout.class);
    target.snpl_payImg = Utils.findRequiredViewAsType(source, R.id.snpl_payImg, "field 'snpl_payImg'", BGASortableNinePhotoLayout.class);
    target.tv_rl_mainImg = Utils.findRequiredViewAsType(source, R.id.tv_rl_mainImg, "field 'tv_rl_mainImg'", TextView.class);
    target.tv_detailImg = Utils.findRequiredViewAsType(source, R.id.tv_detailImg, "field 'tv_detailImg'", TextView.class);
    target.tv_scanEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_scanEvaluation, "field 'tv_scanEvaluation'", TextView.class);
    target.tv_scanAskAll = Utils.findRequiredViewAsType(source, R.id.tv_scanAskAll, "field 'tv_scanAskAll'", TextView.class);
    target.tv_chat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tv_chat'", TextView.class);
    target.tv_putInCart = Utils.findRequiredViewAsType(source, R.id.tv_putInCart, "field 'tv_putInCart'", TextView.class);
    target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    target.tv_collectShop = Utils.findRequiredViewAsType(source, R.id.tv_collectShop, "field 'tv_collectShop'", TextView.class);
    target.tv_payImg = Utils.findRequiredViewAsType(source, R.id.tv_payImg, "field 'tv_payImg'", TextView.class);
    target.tv_searchImgId = Utils.findRequiredViewAsType(source, R.id.tv_searchImgId, "field 'tv_searchImgId'", TextView.class);
    target.tv_disabledArea = Utils.findRequiredViewAsType(source, R.id.tv_disabledArea, "field 'tv_disabledArea'", TextView.class);
    // These nine fields bind as RelativeLayout. A layout change that gives one of these ids
    // another container type makes the lookup throw.
    target.rl_mainImg = Utils.findRequiredViewAsType(source, R.id.rl_mainImg, "field 'rl_mainImg'", RelativeLayout.class);
    target.rl_detailImg = Utils.findRequiredViewAsType(source, R.id.rl_detailImg, "field 'rl_detailImg'", RelativeLayout.class);
    target.rl_scanEvaluation = Utils.findRequiredViewAsType(source, R.id.rl_scanEvaluation, "field 'rl_scanEvaluation'", RelativeLayout.class);
    target.rl_scanAskAll = Utils.findRequiredViewAsType(source, R.id.rl_scanAskAll, "field 'rl_scanAskAll'", RelativeLayout.class);
    target.rl_chat = Utils.findRequiredViewAsType(source, R.id.rl_chat, "field 'rl_chat'", RelativeLayout.class);
    target.rl_putInCart = Utils.findRequiredViewAsType(source, R.id.rl_putInCart, "field 'rl_putInCart'", RelativeLayout.class);
    target.rl_collect = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'rl_collect'", RelativeLayout.class);
    target.rl_collectShop = Utils.findRequiredViewAsType(source, R.id.rl_collectShop, "field 'rl_collectShop'", RelativeLayout.class);
    target.rl_payImg = Utils.findRequiredViewAsType(source, R.id.rl_payImg, "field 'rl_payImg'", RelativeLayout.class);
    // Three EditText fields come next and then one ImageView. As with every field above, the field
    // name and the id match, so the message text equals the id name.
    target.ed_amount = Utils.findRequiredViewAsType(source, R.id.ed_amount, "field 'ed_amount'", EditText.class);
    target.ed_orderNo = Utils.findRequiredViewAsType(source, R.id.ed_orderNo, "field 'ed_orderNo'", EditText.class);
    target.ed_verify = Utils.findRequiredViewAsType(source, R.id.ed_verify, "field 'ed_verify'", EditText.class);
    target.iv_ImgId = Utils.findRequiredViewAsType(source, R.id.iv_ImgId, "field 'iv_ImgId'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TasksActivity target = this.target;
    // Stops a second unbind. Once target is null, the fields were already cleared, and calling
    // unbind again throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the stored target before the fields, so this binding holds no reference to the
    // activity even if a later step fails.
    this.target = null;

    // Every field set by the constructor is reset to null. After unbind, any activity code that
    // reads these fields gets null, so it must not touch them once unbound.
    target.tv_goodsPrice = null;
    target.tv_goodsTitle = null;
    target.tv_goodsNumber = null;
    target.tv_goodsShowPrice = null;
    target.tv_goodsRemark = null;
    target.tv_value = null;
    target.tv_sortBy = null;
    target.tv_priceGt = null;
    target.tv_address = null;
    target.ll_goodsAround = null;
    target.snpl_searchImgId = null;
    target.snpl_rl_mainImg = null;
    target.snpl_detailImg = null;
    target.snpl_scanEvaluation = null;
    target.snpl_scanAskAll = null;
    target.snpl_chat = null;
    target.snpl_putInCart = null;
    target.snpl_collect = null;
    target.snpl_collectShop = null;
    target.snpl_payImg = null;
    target.tv_rl_mainImg = null;
    target.tv_detailImg = null;
    target.tv_scanEvaluation = null;
    target.tv_scanAskAll = null;
    target.tv_chat = null;
    target.tv_putInCart = null;
    target.tv_collect = null;
    target.tv_collectShop = null;
    target.tv_payImg = null;
    target.tv_searchImgId = null;
    target.tv_disabledArea = null;
    target.rl_mainImg = null;
    target.rl_detailImg = null;
    target.rl_scanEvaluation = null;
    target.rl_scanAskAll = null;
    target.rl_chat = null;
    target.rl_putInCart = null;
    target.rl_collect = null;
    target.rl_collectShop = null;
    target.rl_payImg = null;
    target.ed_amount = null;
    target.ed_orderNo = null;
    target.ed_verify = null;
    target.iv_ImgId = null;
  }
}
