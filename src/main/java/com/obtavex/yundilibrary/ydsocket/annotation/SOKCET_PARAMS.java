/*
 * A parameter annotation kept at runtime that carries a string, so reflection can read it from a
 * method's parameter annotations.
 */
package com.obtavex.yundilibrary.ydsocket.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *  socket协议请求需要提供的的参数校验注解
 *
 *  告知使用者该方法需要传递哪些参数
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface SOKCET_PARAMS {
    String value() default "";
}
