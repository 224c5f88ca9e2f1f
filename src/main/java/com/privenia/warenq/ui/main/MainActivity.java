/*
 * Hosts the three main pages in a NoScrollViewPager that a CommonTabLayout switches. initialize
 * builds the pager from the home, extension and me fragments, then builds one tab per title from
 * three parallel arrays. Selecting a tab jumps the pager to the same index without animation.
 */
package com.privenia.warenq.ui.main;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.privenia.warenq.R;
import com.privenia.warenq.base.ToolbarActivity;
import com.privenia.warenq.bean.TabEntityBean;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.widget.NoScrollViewPager;

import java.util.ArrayList;

/**
 * 主页: three tabs (首页, 推广, 我的) over a pager that does not swipe.
 */
@Route(path = "/main/main")
public class MainActivity extends ToolbarActivity<MainPresenter> {
    @BindView(R.id.mTabLayout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.mDrawerLayout)
    DrawerLayout mDrawerLayout;

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        // Returning null puts the layout straight into setContentView, with no bar above it.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initialize() {
        // Pages follow the tab order below.
        mViewPager.setAdapter(new FragmentBasePagerAdapter(getSupportFragmentManager(),
                HomeFragment.newInstance(), ExtensionFragment.newInstance(), MeFragment.newInstance()));
        // A limit of 2 with three pages keeps all of them loaded, so switching tabs never drops a
        // page.
        mViewPager.setOffscreenPageLimit(2);

        String[] titles = {"首页", "推广", "我的"};
        int[] selectedIcons = {R.mipmap.tab_home_on, R.mipmap.tab_extension_on, R.mipmap.tab_me_on};
        int[] unselectedIcons = {R.mipmap.tab_home_off, R.mipmap.tab_extension_off, R.mipmap.tab_me_off};
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        // The three arrays are read by the same index, so they must stay the same length and in
        // the pager's page order.
        for (int i = 0; i < titles.length; i++) {
            tabs.add(new TabEntityBean(titles[i], selectedIcons[i], unselectedIcons[i]));
        }
        mTabLayout.setTabData(tabs);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // false jumps straight to the page without a slide.
                mViewPager.setCurrentItem(position, false);
            }

            // Reselecting the current tab does nothing.
            @Override
            public void onTabReselect(int position) {

            }
        });
    }
}
