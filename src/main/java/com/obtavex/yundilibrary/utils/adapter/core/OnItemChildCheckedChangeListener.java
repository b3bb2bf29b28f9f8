/*
 * Callback for a checked-state change on a CompoundButton inside a list row, with that row's
 * position.
 */
package com.obtavex.yundilibrary.utils.adapter.core;

import android.view.ViewGroup;
import android.widget.CompoundButton;

/**
 * 列表项里可选中子控件的状态变化
 */
public interface OnItemChildCheckedChangeListener {
    void onItemChildCheckedChanged(ViewGroup parent, CompoundButton childView, int position, boolean isChecked);
}
