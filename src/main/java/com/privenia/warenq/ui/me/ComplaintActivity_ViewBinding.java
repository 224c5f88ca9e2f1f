/*
 * Connects ComplaintActivity's annotated fields to the views with matching ids in its layout, and
 * sends btn_send clicks to onClick. The one-argument constructor searches the window's decor view.
 * Each required lookup throws if the id is missing or the view has the wrong type, naming the
 * field in the message. unbind clears the fields and the click listener, and a second call throws.
 */
package com.privenia.warenq.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.privenia.warenq.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View btnSendView;

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    // One lookup serves both the btnSend field and the click binding, so the message names both.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flContentView = Utils.findRequiredViewAsType(source, R.id.fl_contentView, "field 'flContentView'", FrameLayout.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_contentView, "field 'llContentView'", LinearLayout.class);
    target.snpl_payImg = Utils.findRequiredViewAsType(source, R.id.snpl_payImg, "field 'snpl_payImg'", BGASortableNinePhotoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintActivity target = this.target;
    // The target is nulled on the first call, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.edContent = null;
    target.btnSend = null;
    target.flContentView = null;
    target.llContentView = null;
    target.snpl_payImg = null;

    // Removing the listener stops later clicks from reaching the activity that was unbound.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
