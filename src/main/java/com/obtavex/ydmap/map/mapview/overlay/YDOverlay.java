package com.obtavex.ydmap.map.mapview.overlay;

/**
 * 覆盖物类，描述一个覆盖物（包括地理覆盖物Overlay和自定义文本覆盖物Marker），所有覆盖物的基类
 * 
 * 
 */
public interface YDOverlay  {

    /** 
     * 设置该覆盖物是否可见
     * @param isVisible 该覆盖物是否显示
     */
    public void setVisible(boolean isVisible);

    /**
     * 该覆盖物是否可见
     * @return 该覆盖物是否可见
     */
    public boolean isVisible();
    
    /** 
     * 设置覆盖物的Index
     * 
     * @param zIndex
     *            覆盖物的Index
     */
    public void setZIndex(int zIndex);

    /** 
     * 覆盖物的Index
     *
     * @return 覆盖物的Index
     */
    public int getZIndex();
    
    /**
     * 从地图上移除覆盖物
     */
    public void remove();


}
