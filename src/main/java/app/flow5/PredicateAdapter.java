/*
 * Adapts a Kotlin one-argument function to java.util.function.Predicate: test passes the object to
 * block and unboxes the Boolean it returns.
 */
package app.flow5;

import kotlin.Function;
import kotlin.jvm.functions.Function1;

import java.util.function.Predicate;

public final class PredicateAdapter implements Predicate {
    public final int kind;
    public final Function block;

    public PredicateAdapter(int i, Function functionBase) {
        this.kind = i;
        this.block = functionBase;
    }

    @Override
    public final boolean test(Object obj) {
        // All three branches do the same cast and call, so kind does not change the result. A
        // block that is not a Function1, or that returns a non-Boolean, throws ClassCastException,
        // and a null return throws NullPointerException on unboxing.
        switch (this.kind) {
            case 0:
                return ((Boolean) ((Function1) this.block).invoke(obj)).booleanValue();
            case 1:
                return ((Boolean) ((Function1) this.block).invoke(obj)).booleanValue();
            default:
                return ((Boolean) ((Function1) this.block).invoke(obj)).booleanValue();
        }
    }
}
