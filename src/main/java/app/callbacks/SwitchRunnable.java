/*
 * A TimedValue whose perform() runs the stored Action. The kind number set at construction selects
 * a switch branch, but every branch, default included, makes the same single invoke call on the
 * action.
 */
package app.callbacks;

import functions.Action;

import timing.model.TimedValue;

public final class SwitchRunnable extends TimedValue {
    public final Action action;
    public final int kind;

    public SwitchRunnable(int i, Action action) {
        this.kind = i;
        this.action = action;
    }

    @Override
    public final void perform() {
        // Any kind, including negative values or values above 10, reaches an invoke call, so the
        // choice of kind never changes the outcome; an exception thrown by the action passes
        // straight out of perform().
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return;
            case 1:
                this.action.invoke();
                return;
            case 2:
                this.action.invoke();
                return;
            case 3:
                this.action.invoke();
                return;
            case 4:
                this.action.invoke();
                return;
            case 5:
                this.action.invoke();
                return;
            case 6:
                this.action.invoke();
                return;
            case 7:
                this.action.invoke();
                return;
            case 8:
                this.action.invoke();
                return;
            case 9:
                this.action.invoke();
                return;
            case 10:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
