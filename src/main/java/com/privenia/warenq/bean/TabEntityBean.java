/*
 * Adapts a title and two drawable ids to FlycoTabLayout's CustomTabEntity, so CommonTabLayout can
 * draw a tab and swap its icon when the tab is selected. All values are fixed at construction.
 */
package com.privenia.warenq.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of a CommonTabLayout: title, selected icon and unselected icon.
 */
public class TabEntityBean implements CustomTabEntity {
    private String title;
    private int selectedIcon;
    private int unSelectedIcon;

    public TabEntityBean(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
