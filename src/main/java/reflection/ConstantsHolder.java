/*
 * Holds a singleton instance and a value created lazily in PUBLICATION mode from
 * LazyInitializers.constantsInitializer.
 */
package reflection;

import lazyinit.LazyMode;

import app.compose.util.SharedUtils;

public final class ConstantsHolder {
    public static final ConstantsHolder instance = new ConstantsHolder();

    public static final Object lazyValue = SharedUtils.createLazy(LazyMode.PUBLICATION, LazyInitializers.constantsInitializer);
}
