/*
 * All four switch branches make the same two calls, so variant does not change behaviour. first is
 * invoked, then second, and both results are dropped in favour of Unit. If first throws, second
 * never runs and the exception propagates to the caller.
 */
package app.task;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

// Runs the first action, then the second.
public final class SequentialAction implements Function0 {
    public final int variant;
    public final Function0 first;
    public final Function0 second;

    /**
     * Neither action is checked for null here, so both must be non-null by the time invoke runs.
     */
    public SequentialAction(Function0 first, Function0 second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    first.invoke();
                    second.invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    first.invoke();
                    second.invoke();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    first.invoke();
                    second.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    first.invoke();
                    second.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
