/*
 * Single-instance supplier handing out a new, empty HashSet on each get call.
 */
package defaults;

import io.reactivex.rxjava3.functions.Supplier;

import java.util.HashSet;
import java.util.Set;

public enum HashSetSupplier implements Supplier {
    INSTANCE;

    @Override
    public Set<Object> get() {
        return new HashSet();
    }
}
