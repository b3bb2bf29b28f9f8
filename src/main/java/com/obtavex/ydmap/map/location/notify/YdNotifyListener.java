package com.obtavex.ydmap.map.location.notify;

import com.obtavex.ydmap.map.location.YDLocationData;

/**
 * 位置提醒处理监听器
 *
 */
public interface YdNotifyListener {
	/**
	 * 位置提醒
	 *
	 * @param locData 定位数据
	 * @param distance 与目标位置的距离
	 */
	public void onNotify(YDLocationData locData, float distance);
}
