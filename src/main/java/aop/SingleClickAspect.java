/*
 * Lets an annotated method run only if the last advised call was not the same method with equal
 * arguments less than value milliseconds ago.
 */
package aop;

import android.os.SystemClock;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

import java.util.Arrays;

/**
 * desc   : {@link SingleClick} 的切面：同一方法、同一组参数在间隔内只执行一次
 */
@Aspect
public class SingleClickAspect {

    /**
     * These two fields are shared by every annotated method, so a call to any other method, or
     * with other arguments, replaces them and lets the next call through.
     */
    private long lastTime;

    private String lastTag;

    @Around("execution(@aop.SingleClick * *(..)) && @annotation(singleClick)")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, SingleClick singleClick) throws Throwable {
        String tag = joinPoint.getSignature().toLongString() + Arrays.toString(joinPoint.getArgs());
        long now = SystemClock.uptimeMillis();
        // With value 1000, the same tag at 0 ms and 600 ms drops the second call and leaves
        // lastTime at 0, so a call at 1000 ms runs because 1000 - 0 is not below 1000.
        if (tag.equals(lastTag) && now - lastTime < singleClick.value()) {
            return;
        }
        lastTime = now;
        lastTag = tag;
        joinPoint.proceed();
    }
}
