package ga;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Stand-in for the woven code's join point: the execution of a method with its arguments, made by
 * aspectjrt's factory, so that an aspect can proceed through the closure linked to it.
 */
public interface c_2 extends ProceedingJoinPoint {

    /** The execution of {@code type}'s method {@code name} with {@code args}, on {@code target}. */
    static c_2 of(Class<?> type, String name, Object target, Object... args) {
        Factory factory = new Factory(type.getSimpleName() + ".java", type);
        JoinPoint joinPoint = Factory.makeJP(factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("1", name, type.getName(), "", "", "", "void"), 0), target, target, args);
        return (c_2) Proxy.newProxyInstance(c_2.class.getClassLoader(), new Class<?>[]{c_2.class}, (proxy, method, values) -> {
            try {
                return method.invoke(joinPoint, values);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }
}
