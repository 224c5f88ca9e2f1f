/*
 * Connects MembershipUpgradeActivity's six photo slots and its ID card field to their layout views
 * by id. It also clears those fields again when unbind is called.
 */
package com.privenia.warenq.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.privenia.warenq.R;

public class MembershipUpgradeActivity_ViewBinding implements Unbinder {
  private MembershipUpgradeActivity target;

  @UiThread
  public MembershipUpgradeActivity_ViewBinding(MembershipUpgradeActivity target) {
    // Given only the activity, views are looked up under its window's decor view, which covers the
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MembershipUpgradeActivity_ViewBinding(MembershipUpgradeActivity target, View source) {
    this.target = target;

    // Each lookup carries the field's name, so a missing or wrongly typed view produces an error
    // that names the field.
    target.snpl_frontImgId = Utils.findRequiredViewAsType(source, R.id.snpl_frontImgId, "field 'snpl_frontImgId'", BGASortableNinePhotoLayout.class);
    target.snpl_backImgId = Utils.findRequiredViewAsType(source, R.id.snpl_backImgId, "field 'snpl_backImgId'", BGASortableNinePhotoLayout.class);
    target.snpl_photo1ImgId = Utils.findRequiredViewAsType(source, R.id.snpl_photo1ImgId, "field 'snpl_photo1ImgId'", BGASortableNinePhotoLayout.class);
    target.snpl_photo2ImgId = Utils.findRequiredViewAsType(source, R.id.snpl_photo2ImgId, "field 'snpl_photo2ImgId'", BGASortableNinePhotoLayout.class);
    target.snpl_photo3ImgId = Utils.findRequiredViewAsType(source, R.id.snpl_photo3ImgId, "field 'snpl_photo3ImgId'", BGASortableNinePhotoLayout.class);
    target.snpl_photo4ImgId = Utils.findRequiredViewAsType(source, R.id.snpl_photo4ImgId, "field 'snpl_photo4ImgId'", BGASortableNinePhotoLayout.class);
    target.ed_idCardNo = Utils.findRequiredViewAsType(source, R.id.ed_idCardNo, "field 'ed_idCardNo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipUpgradeActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields means the activity no longer holds references to its views after
    // unbinding.
    target.snpl_frontImgId = null;
    target.snpl_backImgId = null;
    target.snpl_photo1ImgId = null;
    target.snpl_photo2ImgId = null;
    target.snpl_photo3ImgId = null;
    target.snpl_photo4ImgId = null;
    target.ed_idCardNo = null;
  }
}
