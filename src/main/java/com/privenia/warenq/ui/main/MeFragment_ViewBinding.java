/*
 * Connects a MeFragment to its inflated layout. The constructor fills ten of the fragment's view
 * fields and attaches a click listener to fourteen views, and each listener forwards the tap to
 * the fragment's OnClick. tv_Complaint and real_name_auth are both fields and click sources, so a
 * single lookup gives the field its value and the listener its view. Each clickable view is also
 * kept in a private field here, so that unbind can detach its listener. unbind must run after the
 * constructor and only once, because it nulls target and a second call throws.
 */
package com.privenia.warenq.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privenia.warenq.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it to tell whether it has already
   * run.
   */
  private MeFragment target;

  /**
   * This field and the thirteen after it hold the clickable views, so unbind can remove their
   * listeners even after the fragment's fields are nulled. Views that are only clickable, such as
   * tv_BuyManage, have no fragment field.
   */
  private View tvComplaintView;

  private View realNameAuthView;

  private View tvBuyManageView;

  private View linStatus1View;

  private View linStatus2View;

  private View linStatus3View;

  private View linStatus4View;

  private View linStatus6View;

  private View tvWalletView;

  private View tvOrderView;

  private View ivSetView;

  private View tvBankView;

  private View tnNoticeView;

  private View tvNoviceView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for each lookup whose view also gets a listener.
    View view;
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.mDrawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.tv_countWaitAudit = Utils.findRequiredViewAsType(source, R.id.tv_countWaitAudit, "field 'tv_countWaitAudit'", TextView.class);
    target.tv_countActive = Utils.findRequiredViewAsType(source, R.id.tv_countActive, "field 'tv_countActive'", TextView.class);
    target.tv_countOrder = Utils.findRequiredViewAsType(source, R.id.tv_countOrder, "field 'tv_countOrder'", TextView.class);
    target.tv_countWaitReceive = Utils.findRequiredViewAsType(source, R.id.tv_countWaitReceive, "field 'tv_countWaitReceive'", TextView.class);
    target.tv_Nickname = Utils.findRequiredViewAsType(source, R.id.tv_Nickname, "field 'tv_Nickname'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // Lookup and cast are separate steps here because the untyped view is also stored for the
    // listener; the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_Complaint, "field 'tv_Complaint' and method 'OnClick'");
    target.tv_Complaint = Utils.castView(view, R.id.tv_Complaint, "field 'tv_Complaint'", TextView.class);
    tvComplaintView = view;
    // The debouncing listener drops a click that arrives before the previous one has been let
    // through to the next frame. A double tap on any of these views therefore calls OnClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; OnClick picks the route from its id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_name_auth, "field 'real_name_auth' and method 'OnClick'");
    target.real_name_auth = Utils.castView(view, R.id.real_name_auth, "field 'real_name_auth'", TextView.class);
    realNameAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The crown image is only a field, so it gets no listener.
    target.iv_huangguan = Utils.findRequiredViewAsType(source, R.id.iv_huangguan, "field 'iv_huangguan'", ImageView.class);
    // From here on the views are only click sources, so the error message names just the method.
    view = Utils.findRequiredView(source, R.id.tv_BuyManage, "method 'OnClick'");
    tvBuyManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_status1, "method 'OnClick'");
    linStatus1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_status2, "method 'OnClick'");
    linStatus2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_status3, "method 'OnClick'");
    linStatus3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_status4, "method 'OnClick'");
    linStatus4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Each block corresponds to one id in MeFragment's @OnClick list; an id that is listed there
    // but has no block here would never reach OnClick.
    view = Utils.findRequiredView(source, R.id.lin_status6, "method 'OnClick'");
    linStatus6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Walle, "method 'OnClick'");
    tvWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Order, "method 'OnClick'");
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set, "method 'OnClick'");
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Bank, "method 'OnClick'");
    tvBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tn_notice, "method 'OnClick'");
    tnNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Novice, "method 'OnClick'");
    tvNoviceView = view;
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
    // A local copy lets target be cleared first and still be used to null the fragment's fields.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any later code that touches one of these fields, such as a network
    // callback that sets a label, throws NullPointerException.
    target.mDrawerLayout = null;
    target.tv_countWaitAudit = null;
    target.tv_countActive = null;
    target.tv_countOrder = null;
    target.tv_countWaitReceive = null;
    target.tv_Nickname = null;
    target.tv_phone = null;
    target.tv_Complaint = null;
    target.real_name_auth = null;
    target.iv_huangguan = null;

    // Each listener is detached before its reference is dropped, so a view that outlives the
    // binding no longer holds a listener that captures target.
    tvComplaintView.setOnClickListener(null);
    tvComplaintView = null;
    realNameAuthView.setOnClickListener(null);
    realNameAuthView = null;
    tvBuyManageView.setOnClickListener(null);
    tvBuyManageView = null;
    linStatus1View.setOnClickListener(null);
    linStatus1View = null;
    linStatus2View.setOnClickListener(null);
    linStatus2View = null;
    linStatus3View.setOnClickListener(null);
    linStatus3View = null;
    linStatus4View.setOnClickListener(null);
    linStatus4View = null;
    linStatus6View.setOnClickListener(null);
    linStatus6View = null;
    tvWalletView.setOnClickListener(null);
    tvWalletView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    ivSetView.setOnClickListener(null);
    ivSetView = null;
    tvBankView.setOnClickListener(null);
    tvBankView = null;
    tnNoticeView.setOnClickListener(null);
    tnNoticeView = null;
    tvNoviceView.setOnClickListener(null);
    tvNoviceView = null;
  }
}
