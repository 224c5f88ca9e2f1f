/*
 * Builds the user's profile tab. After the base class calls lazyLoad, the fragment asks
 * MainPresenter for detail data, fills four count labels and the nickname label, and shows either
 * the real-name entry or the crown image. Views are injected by MeFragment_ViewBinding. One click
 * handler serves fourteen views: most open an ARouter path, and two open web pages through an
 * ACTION_VIEW intent.
 */
package com.privenia.warenq.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.privenia.warenq.R;
import com.privenia.warenq.base.RefreshFragment;
import com.privenia.warenq.bean.DetailBean;
import com.privenia.warenq.utils.SPManager;
import com.softgarden.baselibrary.network.RxCallback;

/**
 * The type argument makes getPresenter() return MainPresenter, so lazyLoad can call getDetail
 * without a cast.
 */
public class MeFragment extends RefreshFragment<MainPresenter> {


    @BindView(R.id.mDrawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.tv_countWaitAudit)
    TextView tv_countWaitAudit;
    @BindView(R.id.tv_countActive)
    TextView tv_countActive;
    @BindView(R.id.tv_countOrder)
    TextView tv_countOrder;
    @BindView(R.id.tv_countWaitReceive)
    TextView tv_countWaitReceive;
    @BindView(R.id.tv_Nickname)
    TextView tv_Nickname;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_Complaint)
    TextView tv_Complaint;
    @BindView(R.id.real_name_auth)
    TextView real_name_auth;
    @BindView(R.id.iv_huangguan)
    ImageView iv_huangguan;

    @Override
    protected void initEventAndData() {
        // Only the refresh layout is set up here; the detail request waits for lazyLoad.
        initRefreshLayout();
    }

    @Override
    protected void lazyLoad() {
        // The token sent to getDetail is whatever SPManager.isLogin() returns.
        getPresenter().getDetail(SPManager.isLogin()).safeSubscribe(new RxCallback<DetailBean>() {
            @Override
            public void onSuccess(@Nullable DetailBean model) {
                // Each count label receives its getter's value as it is, with no formatting.
                tv_countWaitAudit.setText(model.getCountWaitAudit());
                tv_countActive.setText(model.getCountActive());
                tv_countOrder.setText(model.getCountOrder());
                tv_countWaitReceive.setText(model.getCountWaitReceive());
                // The nickname label is filled from getPhone(); tv_phone is bound but not set in
                // this method.
                tv_Nickname.setText(model.getPhone());
                // Level 1 shows the real-name entry, which leads to the membership upgrade screen.
                // Any other level shows the crown image. Each branch hides the other view.
                if (model.getLevel() == 1) {
                    real_name_auth.setVisibility(View.VISIBLE);
                    iv_huangguan.setVisibility(View.GONE);
                } else {
                    iv_huangguan.setVisibility(View.VISIBLE);
                    real_name_auth.setVisibility(View.GONE);
                }


            }
        });
    }

    /**
     * An empty Bundle is attached, so getArguments() returns a non-null Bundle that holds no keys.
     */
    public static MeFragment newInstance() {
        Bundle args = new Bundle();
        MeFragment fragment = new MeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Every id in this list has exactly one case below. The order screens share the path /me/order
     * and differ only in the int extra status: lin_status1 to lin_status4 pass 1 to 4, lin_status6
     * passes 6, and tv_Order opens the same path without a status extra.
     */
    @OnClick({R.id.tn_notice, R.id.tv_Novice, R.id.iv_set, R.id.tv_Walle, R.id.lin_status4, R.id.lin_status3, R.id.lin_status2, R.id.lin_status1, R.id.tv_BuyManage, R.id.tv_Order, R.id.tv_Bank, R.id.tv_Complaint, R.id.real_name_auth,R.id.lin_status6})
    public void OnClick(View view) {
        // Declared once so that the two web-page cases can each assign it.
        Uri uri;
        switch (view.getId()) {
            case R.id.lin_status6:
                ARouter.getInstance().build("/me/order").withInt("status", 6).navigation();
                break;
            case R.id.lin_status1:
                ARouter.getInstance().build("/me/order").withInt("status", 1).navigation();
                break;
            case R.id.lin_status2:
                ARouter.getInstance().build("/me/order").withInt("status", 2).navigation();
                break;
            case R.id.lin_status3:
                ARouter.getInstance().build("/me/order").withInt("status", 3).navigation();
                break;
            case R.id.lin_status4:
                ARouter.getInstance().build("/me/order").withInt("status", 4).navigation();
                break;
            case R.id.tv_Walle:
                ARouter.getInstance().build("/me/Wallet").navigation();
                break;
            case R.id.tv_BuyManage:
                ARouter.getInstance().build("/me/BuyManage").navigation();
                break;
            case R.id.tv_Bank:
                ARouter.getInstance().build("/me/BankCard").navigation();
                break;
            case R.id.tv_Complaint:
                ARouter.getInstance().build("/me/ComplaintList").navigation();
                break;
            case R.id.real_name_auth:
                ARouter.getInstance().build("/me/MembershipUpgradeActivity").navigation();
                break;
            case R.id.tv_Order:
                ARouter.getInstance().build("/me/order").navigation();
                break;
            case R.id.iv_set:
                ARouter.getInstance().build("/me/SetUp").navigation();
                break;
            case R.id.tv_Novice:
                uri = Uri.parse("http://portal.example/#/buyers-bulletin");
                // The system chooses which app handles the http URI; startActivity throws
                // ActivityNotFoundException if no app can.
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case R.id.tn_notice:
                uri = Uri.parse("http://portal.example/#/bulletin");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound by MeFragment_ViewBinding, or binding fails when
        // the view is created.
        return R.layout.fragment_me;
    }


}
