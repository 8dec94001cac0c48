/*
 * Subclass of BuiltIns that only forwards its storage, plus a static descriptor created through
 * createUnsafeLazy from LazyInitializers.holderInitializer.
 */
package reflection;

import lazyinit.LazyValue;

import app.compose.util.SharedUtils;

import storage.Storage;

public final class PrimitiveTypeHolder extends BuiltIns {
    public static final LazyValue lazyDescriptor = SharedUtils.createUnsafeLazy(LazyInitializers.holderInitializer);

    public PrimitiveTypeHolder(Storage storage) {
        super(storage);
    }
}
