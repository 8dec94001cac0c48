/*
 * Builds ordinal-to-case tables for two enums. DataSource maps MEMORY_CACHE to 1, MEMORY to 2,
 * DISK to 3 and NETWORK to 4. Scale maps FILL to 1 and FIT to 2. Each entry sits in its own try
 * block, so a constant absent at run time leaves only that slot 0 rather than aborting class
 * initialization.
 */
package app.image;

import android.widget.ImageView;

import app.layout.Scale;

import throttle.DataSource;

public abstract class SourceScaleSwitchMap {
    public static final int[] $SwitchMap$throttle$DataSource;
    public static final int[] $SwitchMap$app$layout$Scale;

    static {
        // Sized from DataSource.values(), so every ordinal has a slot; a constant not listed here
        // reads 0 and matches no numbered case.
        int[] sources = new int[DataSource.values().length];
        try {
            sources[DataSource.MEMORY_CACHE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sources[DataSource.MEMORY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sources[DataSource.DISK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sources[DataSource.NETWORK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        int[] scaleTypes = new int[ImageView.ScaleType.values().length];
        try {
            scaleTypes[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypes[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypes[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypes[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$throttle$DataSource = sources;
        // Sized from Scale.values(); for example, a third Scale constant would read 0 and match
        // neither FILL's 1 nor FIT's 2.
        int[] scales = new int[Scale.values().length];
        try {
            scales[Scale.FILL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scales[Scale.FIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$layout$Scale = scales;
    }
}
