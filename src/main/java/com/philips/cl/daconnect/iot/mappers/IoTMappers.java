package com.philips.cl.daconnect.iot.mappers;

import app.compose.util.SharedUtils;
import app.provision.MappersProvider;
import app.recommendation.items.ComponentProvider;

/**
 * `this` reaches each MappersProvider during field initialization, before later fields such as
 * lazyMapper21 are assigned.
 */
public final class IoTMappers {

    /**
     * Field suffixes do not follow the provider arguments (lazyMapper7 uses MappersProvider 6), so
     * neither can be inferred from the other.
     */
    public final lazy.Lazy lazyMapper1 = SharedUtils.createUnsafeLazy(new ComponentProvider(1));

    public final lazy.Lazy lazyMapper10 = SharedUtils.createUnsafeLazy(new ComponentProvider(10));

    public final lazy.Lazy lazyMapper7 = SharedUtils.createUnsafeLazy(new MappersProvider(this, 6));

    public final lazy.Lazy lazyMapper2 = SharedUtils.createUnsafeLazy(new MappersProvider(this, 0));

    public final lazy.Lazy lazyMapper3 = SharedUtils.createUnsafeLazy(new MappersProvider(this, 1));

    public final lazy.Lazy lazyMapper4 = SharedUtils.createUnsafeLazy(new MappersProvider(this, 2));

    public final lazy.Lazy lazyMapper11 = SharedUtils.createUnsafeLazy(new ComponentProvider(2));

    public final lazy.Lazy lazyMapper12 = SharedUtils.createUnsafeLazy(new ComponentProvider(3));

    public final lazy.Lazy lazyMapper13 = SharedUtils.createUnsafeLazy(new ComponentProvider(4));

    public final lazy.Lazy lazyMapper14 = SharedUtils.createUnsafeLazy(new ComponentProvider(5));

    public final lazy.Lazy lazyMapper15 = SharedUtils.createUnsafeLazy(new ComponentProvider(6));

    public final lazy.Lazy lazyMapper16 = SharedUtils.createUnsafeLazy(new MappersProvider(this, 3));

    public final lazy.Lazy lazyMapper17 = SharedUtils.createUnsafeLazy(new MappersProvider(this, 4));

    public final lazy.Lazy lazyMapper18 = SharedUtils.createUnsafeLazy(new ComponentProvider(7));

    public final lazy.Lazy lazyMapper19 = SharedUtils.createUnsafeLazy(new ComponentProvider(8));

    public final lazy.Lazy lazyMapper20 = SharedUtils.createUnsafeLazy(new MappersProvider(this, 5));

    public final lazy.Lazy lazyMapper21 = SharedUtils.createUnsafeLazy(new ComponentProvider(9));
}
