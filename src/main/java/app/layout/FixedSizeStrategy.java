/*
 * Yields the constant Size2.ORIGINAL straight away instead of suspending; equality depends only on
 * the type, and the hash code comes from that constant.
 */
package app.layout;

import kotlin.coroutines.Continuation;

public final class FixedSizeStrategy implements Resolvable {
    @Override
    public final Object resolve(Continuation<? super Size2> task) {
        return Size2.ORIGINAL;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FixedSizeStrategy && Size2.ORIGINAL.equals(Size2.ORIGINAL);
    }

    @Override
    public final int hashCode() {
        return Size2.ORIGINAL.hashCode();
    }
}
