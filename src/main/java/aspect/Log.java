/*
 * Marks a method or constructor for LogAspect to time and log; value is the tag, and its default
 * equals LogAspect's fallback tag.
 */
package aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * desc   : 方法日志：记录调用、参数与耗时
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Log {

    String value() default "AppLog";
}
