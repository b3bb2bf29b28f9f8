/*
 * An unchecked exception with no message or cause.
 */
package com.obtavex.ydmap.map.exception;

/**
 * 地图map 为空异常
 */
public class YDMapNullException extends RuntimeException {
    
    public YDMapNullException() {
    }
    
}
