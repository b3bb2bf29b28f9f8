package com.obtavex.user.base.utils;

/**
 * <p>监听预计时间</p>
 *
 * 如果没有搜到路径或者是 没有搜索到相关数据 的情况则返回 0,0
 */
public interface OnGetDurationListener {
    /**
     * Distance in meters and duration in seconds, truncated to whole numbers.
     */
    void onGetDuration(int distance,int duration);

}
