/*
 * Action whose run does nothing and whose toString is a fixed name.
 */
package defaults;

import io.reactivex.rxjava3.functions.Action;

public final class EmptyAction implements Action {

    @Override
    public final void run() {
    }

    public final String toString() {
        return "EmptyAction";
    }
}
