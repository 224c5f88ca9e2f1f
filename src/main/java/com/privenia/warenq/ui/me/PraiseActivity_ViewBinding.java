/*
 * Connects PraiseActivity to its layout. Five views are looked up by id into its fields, and
 * clicks on the send button are routed to its OnClick method. unbind reverses both, clearing the
 * fields and detaching the listener, and may run only once.
 */
package com.privenia.warenq.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.privenia.warenq.R;

public class PraiseActivity_ViewBinding implements Unbinder {
  private PraiseActivity target;

  /**
   * Keeps the send button so unbind can remove its click listener after the activity's fields are
   * cleared.
   */
  private View view2131296314;

  @UiThread
  public PraiseActivity_ViewBinding(PraiseActivity target) {
    // Without a source view the decor view is searched, so every id must be present in the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PraiseActivity_ViewBinding(final PraiseActivity target, View source) {
    this.target = target;

    View view;
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'OnClick'");
    view2131296314 = view;
    // Clicks pass through a debouncing listener, which drops rapid repeats before calling
    // target.OnClick with the tapped view.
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
    PraiseActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotosSnpl = null;
    target.tv_type = null;
    target.tv_content = null;
    target.myRecyclerView = null;
    target.rl_content = null;

    view2131296314.setOnClickListener(null);
    view2131296314 = null;
  }
}
