package ma;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Stand-in for the woven code's closure: {@link #a} holds the captured arguments, the join point
 * last, and running the closure runs {@link #g}.
 */
public abstract class a_2 extends AroundClosure {

    public final Object[] a;

    public a_2(Object[] state) {
        super(state);
        this.a = state;
    }

    public abstract Object g(Object[] args) throws Throwable;

    @Override
    public Object run(Object[] args) throws Throwable {
        return g(args);
    }
}
