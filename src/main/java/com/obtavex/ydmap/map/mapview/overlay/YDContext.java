package com.obtavex.ydmap.map.mapview.overlay;

/**
 * 工厂接口：根据当前地图类型返回对应的实现对象。
 *
 * 调用方法：API.instance.getResult()
 */
public interface YDContext {
	<T> T getResult();
}
