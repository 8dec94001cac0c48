/*
 * Declares a size lookup that gives a Size2 through the passed continuation.
 */
package app.layout;

import kotlin.coroutines.Continuation;

public interface Resolvable {

    Object resolve(Continuation<? super Size2> task);
}
