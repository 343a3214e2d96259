package aspect;

import org.aspectj.lang.Aspects;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

import other.AppConfig;

import java.util.Arrays;

/**
 * desc   : {@link Log} 的切面：开启日志时记录方法的调用、参数与耗时
 */
@Aspect
public class LogAspect {

    @Around("execution(@aspect.Log * *(..)) && @annotation(log)")
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, Log log) throws Throwable {
        long start = System.nanoTime();
        Object result = joinPoint.proceed();
        if (AppConfig.isLogEnabled()) {
            long millis = (System.nanoTime() - start) / 1_000_000;
            wa.b_2.d(log == null ? "AppLog" : log.value(), joinPoint.getSignature().toShortString()
                    + Arrays.toString(joinPoint.getArgs()) + " [" + millis + "ms]");
        }
        return result;
    }

    /** 手动织入的方法（各页面的 start）经此进入本切面 */
    public static Object advise(ProceedingJoinPoint joinPoint) {
        try {
            return Aspects.aspectOf(LogAspect.class).aroundJoinPoint(joinPoint, null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
