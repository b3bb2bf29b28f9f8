/*
 * Long-press callback for a row's child view; its result is returned from onLongClick.
 */
package com.obtavex.yundilibrary.utils.adapter.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * 列表项里子控件的长按
 */
public interface OnItemChildLongClickListener {
    boolean onItemChildLongClick(ViewGroup parent, View childView, int position);
}
