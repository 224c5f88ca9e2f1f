/*
 * Shows two order lists in a pager, made with TaoBaoOrderFragment.newInstance(1) and
 * newInstance(2), and switched by a two-tab TabLayout. Selecting a tab moves the pager to the same
 * index with animation. Nothing here updates the tabs when the page changes by any other means.
 */
package com.privenia.warenq.ui.me;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.privenia.warenq.R;
import com.privenia.warenq.base.ToolbarActivity;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.widget.NoScrollViewPager;

/**
 * 订单
 */
@Route(path = "/me/order")
public class OrderActivity extends ToolbarActivity {

    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        // Returns null instead of a builder, unlike MembershipUpgradeActivity, which sets a title.
        return null;
    }

    @Override
    protected void initialize() {
        // Page order must match the tab order below: argument 1 is page and tab 0, and argument 2
        // is page and tab 1.
        FragmentBasePagerAdapter mAdapter = new FragmentBasePagerAdapter(getSupportFragmentManager(),
                TaoBaoOrderFragment.newInstance(1),
                TaoBaoOrderFragment.newInstance(2)
        );

        mViewPager.setAdapter(mAdapter);
        mTabLayout.addTab(mTabLayout.newTab().setText("淘宝试用"));
        mTabLayout.addTab(mTabLayout.newTab().setText("淘宝访问"));
        // Only selection moves the pager. Unselecting or reselecting a tab does nothing.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

}
