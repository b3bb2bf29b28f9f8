/*
 * Method annotation carrying a CacheMode, kept at run time so the code building a call can read it
 * by reflection.
 */
package ricky.oknet.modeinterface.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ricky.oknet.cache.CacheMode;

/**
 * 请求的缓存模式
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface CACHE {
    CacheMode value();
}
