/*
 * Callback for a click on a child view inside a list row.
 */
package com.obtavex.yundilibrary.utils.adapter.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * 列表项里子控件的点击
 */
public interface OnItemChildClickListener {
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
