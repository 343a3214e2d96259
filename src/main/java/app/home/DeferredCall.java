package app.home;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the original body of an advised method with the captured target and join point.
 */
public class DeferredCall extends AroundClosure {

    public DeferredCall(Object[] o) {
        super(o);
    }

    @Override
    public Object run(Object[] args) {
        // State holds the advised target at index 0 and its join point at index 1. The run
        // arguments are unused.
        AdvisedComponent.runAdvisedBody((AdvisedComponent) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
