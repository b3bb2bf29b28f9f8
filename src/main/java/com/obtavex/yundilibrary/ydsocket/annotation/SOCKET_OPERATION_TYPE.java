/*
 * A method annotation kept at runtime that carries an int, defaulting to 0, so reflection can read
 * its value while the program runs.
 */
package com.obtavex.yundilibrary.ydsocket.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 定义一个socket请求的方法，关联socket协议数据帧的type_name字段
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface  SOCKET_OPERATION_TYPE {
    int value() default 0;
}
