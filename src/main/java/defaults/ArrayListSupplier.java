/*
 * Supplies a new, empty ArrayList with initial capacity 16 on each call.
 */
package defaults;

import io.reactivex.rxjava3.functions.Supplier;

import java.util.ArrayList;

public final class ArrayListSupplier implements Supplier {

    @Override
    public final Object get() {
        return new ArrayList(16);
    }
}
