package ga;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.SourceLocation;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Stand-in for the woven code's join point: the execution of a method with its arguments, made
 * with aspectjrt's factory, so that an aspect can proceed through the closure linked to it.
 */
public final class c_2 implements ProceedingJoinPoint {

    private final ProceedingJoinPoint joinPoint;

    /** The execution of {@code type}'s method {@code name} taking {@code args}, on {@code target}. */
    public c_2(Class<?> type, String name, Object target, Object... args) {
        Factory factory = new Factory(type.getSimpleName() + ".java", type);
        Method method = null;
        for (Method candidate : type.getDeclaredMethods()) {
            if (candidate.getName().equals(name) && candidate.getParameterCount() == args.length) {
                method = candidate;
            }
        }
        if (method == null) {
            throw new IllegalArgumentException(type.getName() + "." + name);
        }
        String[] names = new String[args.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = "arg" + i;
        }
        Signature signature = factory.makeMethodSig(method.getModifiers(), name, type, method.getParameterTypes(), names, method.getExceptionTypes(), method.getReturnType());
        joinPoint = (ProceedingJoinPoint) Factory.makeJP(factory.makeSJP(JoinPoint.METHOD_EXECUTION, signature, 0), target, target, args);
    }

    @Override
    public void set$AroundClosure(AroundClosure closure) {
        joinPoint.set$AroundClosure(closure);
    }

    @Override
    public Object proceed() throws Throwable {
        return joinPoint.proceed();
    }

    @Override
    public Object proceed(Object[] args) throws Throwable {
        return joinPoint.proceed(args);
    }

    @Override
    public String toString() {
        return joinPoint.toString();
    }

    @Override
    public String toShortString() {
        return joinPoint.toShortString();
    }

    @Override
    public String toLongString() {
        return joinPoint.toLongString();
    }

    @Override
    public Object getThis() {
        return joinPoint.getThis();
    }

    @Override
    public Object getTarget() {
        return joinPoint.getTarget();
    }

    @Override
    public Object[] getArgs() {
        return joinPoint.getArgs();
    }

    @Override
    public Signature getSignature() {
        return joinPoint.getSignature();
    }

    @Override
    public SourceLocation getSourceLocation() {
        return joinPoint.getSourceLocation();
    }

    @Override
    public String getKind() {
        return joinPoint.getKind();
    }

    @Override
    public StaticPart getStaticPart() {
        return joinPoint.getStaticPart();
    }
}
