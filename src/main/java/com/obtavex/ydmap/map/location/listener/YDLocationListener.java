package com.obtavex.ydmap.map.location.listener;

import com.obtavex.ydmap.map.location.YDLocationData;

/**
 * 定位监听器
 *
 */
public interface YDLocationListener {
	/**
	 * 定位后得到位置数据
	 *
	 * @param locData 定位数据
	 */
	public void onReceiveLocation(YDLocationData locData);
}
