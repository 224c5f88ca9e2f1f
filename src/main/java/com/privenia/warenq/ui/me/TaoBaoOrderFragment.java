/*
 * Shows eight order-status pages, each a BaoOrderFragment, under eight labelled tabs. Selecting a
 * tab moves the pager to the page at the same index. The opening tab comes from the hosting
 * activity's intent.
 */
package com.privenia.warenq.ui.me;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.privenia.warenq.R;
import com.privenia.warenq.base.RefreshFragment;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.widget.NoScrollViewPager;

/**
 * 淘宝订单列表
 */
public class TaoBaoOrderFragment extends RefreshFragment {
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;

    /**
     * Stores type in the argument bundle under "type" before returning the fragment, so the value
     * is attached to the fragment itself.
     */
    public static TaoBaoOrderFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        TaoBaoOrderFragment fragment = new TaoBaoOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the mTabLayout and mViewPager ids, which the binding requires.
        return R.layout.fragment_taobaoorder;
    }

    /**
     * Tabs and pages are built in the same order, so tab index i shows
     * BaoOrderFragment.newInstance(1, i + 1). For example, status 3 selects tab index 2 and moves
     * the pager to the page built with (1, 3). A status outside 1 to 8 makes getTabAt return null,
     * so select throws.
     */
    @Override
    protected void initEventAndData() {
        mTabLayout.addTab(mTabLayout.newTab().setText("待审核"));
        mTabLayout.addTab(mTabLayout.newTab().setText("进行中"));
        mTabLayout.addTab(mTabLayout.newTab().setText("已下单"));
        mTabLayout.addTab(mTabLayout.newTab().setText("待收货"));
        mTabLayout.addTab(mTabLayout.newTab().setText("待好评"));
        mTabLayout.addTab(mTabLayout.newTab().setText("已返款"));
        mTabLayout.addTab(mTabLayout.newTab().setText("已完成"));
        mTabLayout.addTab(mTabLayout.newTab().setText("已失败"));

        // Every page gets first argument 1, and the second argument is the status number 1 to 8.
        // The child fragment manager keeps the pages under this fragment.
        FragmentBasePagerAdapter adapter = new FragmentBasePagerAdapter(getChildFragmentManager(),
                BaoOrderFragment.newInstance(1, 1),
                BaoOrderFragment.newInstance(1, 2),
                BaoOrderFragment.newInstance(1, 3),
                BaoOrderFragment.newInstance(1, 4),
                BaoOrderFragment.newInstance(1, 5),
                BaoOrderFragment.newInstance(1, 6),
                BaoOrderFragment.newInstance(1, 7),
                BaoOrderFragment.newInstance(1, 8));
        mViewPager.setAdapter(adapter);
        // Registered before the initial tab select below, so that select also drives the pager.
        // Only tab changes move the pager; nothing here moves tabs when the pager changes.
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
        // The "status" extra of the order screen (status N = tab N-1) picks the tab; without it the first stays.
        mTabLayout.getTabAt(getActivity().getIntent().getIntExtra("status", 1) - 1).select();
    }

    @Override
    protected void lazyLoad() {

    }
}
