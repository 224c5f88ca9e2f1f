/*
 * Wires AddBuyersActivity to its layout by finding each view by id and storing it in the
 * activity's field. It routes the six selector views and the send button to the activity's single
 * onClick. The constructor runs on the UI thread after the layout is set. unbind undoes everything
 * exactly once, clearing the fields and detaching the listeners.
 */
package com.privenia.warenq.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.privenia.warenq.R;

public class AddBuyersActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity. unbind sets it to null, which is how a second unbind is detected.
     */
    private AddBuyersActivity target;

    /**
     * These references are kept only so unbind can detach their click listeners later.
     */
    private View creditLevelView;
    private View taoqiValueView;
    private View ageSpanView;
    private View enableHuaBeiView;
    private View alwaysBuyCategoryView;
    private View genderView;
    private View sendView;

    /**
     * Binds against the window's decor view, so the whole content hierarchy is searched; the
     * layout must already be set by then.
     */
    @UiThread
    public AddBuyersActivity_ViewBinding(AddBuyersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBuyersActivity_ViewBinding(final AddBuyersActivity target, View source) {
        this.target = target;

        // findRequiredView fails with the given description if the id is absent, so a layout
        // missing any of these views breaks binding at once rather than leaving a null field.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_creditLevel, "field 'tv_creditLevel' and method 'onClick'");
        target.tv_creditLevel = Utils.castView(view, R.id.tv_creditLevel, "field 'tv_creditLevel'", TextView.class);
        creditLevelView = view;
        // Each listener hands the tapped view to onClick, whose switch on the view's id picks the
        // action. The debouncing base class filters rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_taoqiValue, "field 'tv_taoqiValue' and method 'onClick'");
        target.tv_taoqiValue = Utils.castView(view, R.id.tv_taoqiValue, "field 'tv_taoqiValue'", TextView.class);
        taoqiValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ageSpan, "field 'tv_ageSpan' and method 'onClick'");
        target.tv_ageSpan = Utils.castView(view, R.id.tv_ageSpan, "field 'tv_ageSpan'", TextView.class);
        ageSpanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_enableHuaBei, "field 'tv_enableHuaBei' and method 'onClick'");
        target.tv_enableHuaBei = Utils.castView(view, R.id.tv_enableHuaBei, "field 'tv_enableHuaBei'", TextView.class);
        enableHuaBeiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_alwaysBuyCategory, "field 'tv_alwaysBuyCategory' and method 'onClick'");
        target.tv_alwaysBuyCategory = Utils.castView(view, R.id.tv_alwaysBuyCategory, "field 'tv_alwaysBuyCategory'", TextView.class);
        alwaysBuyCategoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tv_gender' and method 'onClick'");
        target.tv_gender = Utils.castView(view, R.id.tv_gender, "field 'tv_gender'", TextView.class);
        genderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views need only a field assignment and get no click listener: the grids report
        // through their delegate, and code writes the labels.
        target.ed_accountName = Utils.findRequiredViewAsType(source, R.id.ed_accountName, "field 'ed_accountName'", EditText.class);
        target.snpl_payImg = Utils.findRequiredViewAsType(source, R.id.snpl_payImg, "field 'snpl_payImg'", BGASortableNinePhotoLayout.class);
        target.snpl_rl_mainImg = Utils.findRequiredViewAsType(source, R.id.snpl_rl_mainImg, "field 'snpl_rl_mainImg'", BGASortableNinePhotoLayout.class);
        target.snpl_detailImg = Utils.findRequiredViewAsType(source, R.id.snpl_detailImg, "field 'snpl_detailImg'", BGASortableNinePhotoLayout.class);
        target.tv_payImg = Utils.findRequiredViewAsType(source, R.id.tv_payImg, "field 'tv_payImg'", TextView.class);
        target.tv_rl_mainImg = Utils.findRequiredViewAsType(source, R.id.tv_rl_mainImg, "field 'tv_rl_mainImg'", TextView.class);
        target.tv_detailImg = Utils.findRequiredViewAsType(source, R.id.tv_detailImg, "field 'tv_detailImg'", TextView.class);
        // The send button is bound only for its click, so it has no field in the activity, just
        // sendView here.
        view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClick'");
        sendView = view;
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
        // Clears in a set order. It takes the target and nulls it so a second call throws, then
        // drops the activity's view references. Last, it detaches and drops each click listener so
        // the views no longer call into the activity.
        AddBuyersActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_creditLevel = null;
        target.tv_taoqiValue = null;
        target.tv_ageSpan = null;
        target.tv_enableHuaBei = null;
        target.tv_alwaysBuyCategory = null;
        target.tv_gender = null;
        target.ed_accountName = null;
        target.snpl_payImg = null;
        target.snpl_rl_mainImg = null;
        target.snpl_detailImg = null;
        target.tv_payImg = null;
        target.tv_rl_mainImg = null;
        target.tv_detailImg = null;

        creditLevelView.setOnClickListener(null);
        creditLevelView = null;
        taoqiValueView.setOnClickListener(null);
        taoqiValueView = null;
        ageSpanView.setOnClickListener(null);
        ageSpanView = null;
        enableHuaBeiView.setOnClickListener(null);
        enableHuaBeiView = null;
        alwaysBuyCategoryView.setOnClickListener(null);
        alwaysBuyCategoryView = null;
        genderView.setOnClickListener(null);
        genderView = null;
        sendView.setOnClickListener(null);
        sendView = null;
    }
}
