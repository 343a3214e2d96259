/*
 * Marks a method whose repeat calls with equal arguments SingleClickAspect drops for value
 * milliseconds, 1000 by default.
 */
package aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * desc   : 防重复点击：间隔内的第二次点击被丢弃
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {

    long value() default 1000;
}
