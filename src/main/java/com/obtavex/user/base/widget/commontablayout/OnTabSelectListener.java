/*
 * Receives a tab's position when it is selected or selected again.
 */
package com.obtavex.user.base.widget.commontablayout;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
