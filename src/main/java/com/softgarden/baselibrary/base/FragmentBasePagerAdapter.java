/*
 * Pager adapter that serves a fixed array of fragments by position and never tears a page down.
 */
package com.softgarden.baselibrary.base;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

/**
 * Pager adapter over a fixed list of fragments. Pages are kept once created (their views are not
 * torn down when they leave the pager's offscreen range), so each page keeps its list and its
 * registered receivers until the host goes away.
 */
public class FragmentBasePagerAdapter extends FragmentPagerAdapter {
    private final Fragment[] fragments;

    public FragmentBasePagerAdapter(FragmentManager fm, Fragment... fragments) {
        super(fm);
        // The varargs array is kept as given; its order is the page order and its length is the
        // page count.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The same instance is returned each time; a position outside the array throws
        // ArrayIndexOutOfBoundsException.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Kept: see the class comment.
    }
}
