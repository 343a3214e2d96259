/*
 * Finishes the home task through LogAspect. exit wraps this instance and a join point for exit in
 * a DeferredCall and hands it to LogAspect.advise; runAdvisedBody does the finishing itself.
 */
package app.home;

import android.app.Activity;

import aspect.LogAspect;

import org.aspectj.lang.JoinPoint;

/**
 * 首页的退出：{@link #exit()} 经 Log 切面执行并记录，原方法体在 {@link #runAdvisedBody}。
 */
public final class AdvisedComponent {

    public final Activity activity;

    public AdvisedComponent(Activity activity) {
        this.activity = activity;
    }

    public void exit() {
        LogAspect.advise(new DeferredCall(new Object[]{this, LogAspect.joinPoint(AdvisedComponent.class, "exit", this)}).linkClosureAndJoinPoint(69648));
    }

    public static void runAdvisedBody(AdvisedComponent component, JoinPoint joinPoint) {
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity.
        component.activity.finishAffinity();
    }
}
