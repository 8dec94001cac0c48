/*
 * Extends AtomicReference with an extra public field, value, which the inherited atomic methods
 * never read or write.
 */
package holder;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicHolder extends AtomicReference {
	public Object value;
}
