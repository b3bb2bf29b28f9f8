/*
 * Marks an interface method with the POSTJSON_ENCRYPT_LOGINED request kind and its path; it is
 * readable by reflection at run time.
 */
package ricky.oknet.modeinterface.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求方式 POSTJSON_ENCRYPT_LOGINED，value 为接口路径(拼在 baseUrl 之后)
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface POSTJSON_ENCRYPT_LOGINED {
    String value();
}
