/*
 * Returns the same stored value from every entry point: as a Callable, as an RxJava Supplier, or
 * as a Function whose input is ignored. The value may be null.
 */
package defaults;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;

import java.util.concurrent.Callable;

public final class ConstantSupplier implements Callable, Supplier, Function {

    public final Object value;

    public ConstantSupplier(Object obj) {
        this.value = obj;
    }

    @Override
    public final Object apply(Object obj) {
        return this.value;
    }

    @Override
    public final Object call() {
        return this.value;
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
