package com.obtavex.user.base.widget.commontablayout;

/**
 * 一个标签: its title and its selected and unselected icons.
 */
public interface CustomTabEntity {
    /**
     * Title shown on the tab; it comes with a selected and an unselected icon.
     */
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
