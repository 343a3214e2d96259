/*
 * Times annotated methods and, when AppConfig.isLogEnabled() is true, logs the tag, the short
 * signature, the arguments and the elapsed milliseconds after the body returns. The static helpers
 * let plain code enter the same advice by hand. joinPoint builds a method-execution join point.
 * adviseStart appends that join point to a static start method's arguments and links the closure
 * the caller supplies. advise runs aroundJoinPoint on the aspect instance without an annotation.
 */
package aspect;

import java.util.Arrays;
import java.util.function.Function;

import org.aspectj.lang.Aspects;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

import other.AppConfig;

/**
 * desc   : {@link Log} 的切面：开启日志时记录方法的调用、参数与耗时
 */
@Aspect
public class LogAspect {

    @Around("execution(@aspect.Log * *(..)) && @annotation(log)")
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, Log log) throws Throwable {
        long start = System.nanoTime();
        // Only a normal return is logged; if the body throws, the exception passes on and nothing
        // is logged.
        Object result = joinPoint.proceed();
        if (AppConfig.isLogEnabled()) {
            // The integer division truncates, so 2,500,000 ns logs as 2 ms.
            long millis = (System.nanoTime() - start) / 1_000_000;
            wa.b_2.d(log == null ? "AppLog" : log.value(), joinPoint.getSignature().toShortString()
                    + Arrays.toString(joinPoint.getArgs()) + " [" + millis + "ms]");
        }
        return result;
    }

    public static void adviseStart(Function<Object[], AroundClosure> closure, Class<?> type, Object... args) {
        // The state holds the arguments plus a last slot for the join point. For a context and a
        // url it becomes {context, url, joinPoint}, the parameter order of the startBody methods.
        Object[] state = Arrays.copyOf(args, args.length + 1);
        // The target is null because each start method is static.
        state[args.length] = joinPoint(type, "start", null, args);
        advise(closure.apply(state).linkClosureAndJoinPoint(65536));
    }

    /** The execution of {@code type}'s method {@code name} with {@code args}, on {@code target}. */
    public static JoinPoint joinPoint(Class<?> type, String name, Object target, Object... args) {
        Factory factory = new Factory(type.getSimpleName() + ".java", type);
        return Factory.makeJP(factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("1", name, type.getName(), "", "", "", "void"), 0), target, target, args);
    }

    public static Object advise(ProceedingJoinPoint joinPoint) {
        try {
            // Passing a null annotation makes the tag fall back to "AppLog". Checked throwables
            // from proceed are wrapped in IllegalStateException, so callers need not declare
            // Throwable.
            return Aspects.aspectOf(LogAspect.class).aroundJoinPoint(joinPoint, null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
