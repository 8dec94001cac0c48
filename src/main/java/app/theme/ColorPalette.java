package app.theme;

import graphics.ColorKt;

import locals.LocalFactory;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

/**
 * Packed colour constants built from ARGB values. Results not kept in fields are only evaluated,
 * not stored.
 */
public abstract class ColorPalette {
    /**
     * fromLong takes the full 32-bit ARGB as a long, because values above 0x7FFFFFFF do not fit in
     * an int.
     */
    public static final long colorA = ColorKt.fromLong(4292326252L);
    public static final long colorB = ColorKt.fromLong(4287788858L);
    public static final long colorC = ColorKt.fromLong(4293121979L);
    public static final long colorD = ColorKt.fromLong(4278386688L);
    public static final long colorE = ColorKt.fromLong(4279900698L);
    public static final long colorF = ColorKt.fromLong(4281545523L);
    public static final long colorG = ColorKt.fromLong(4285032038L);
    public static final long colorI;
    public static final long colorJ;
    public static final long colorO;
    public static final long colorW;
    public static final long colorX;
    public static final StaticProvidableCompositionLocal typography;

    static {
        ColorKt.fromLong(4288321945L);
        colorI = ColorKt.fromLong(4291677388L);
        colorJ = ColorKt.fromLong(4294967295L);
        ColorKt.fromLong(2164260863L);
        // fromInt is used only where the value fits in a signed int.
        ColorKt.fromInt(16777215);
        ColorKt.fromLong(2147680256L);
        ColorKt.fromLong(4278228055L);
        colorO = ColorKt.fromLong(4292099408L);
        ColorKt.fromLong(4285818191L);
        ColorKt.fromLong(4280555796L);
        ColorKt.fromInt(1292042240);
        ColorKt.fromLong(3003318272L);
        ColorKt.fromLong(4283772193L);
        ColorKt.fromLong(4278291655L);
        ColorKt.fromLong(4287259094L);
        colorW = ColorKt.fromLong(4292589417L);
        colorX = ColorKt.fromLong(4289431874L);
        ColorKt.fromLong(3765783974L);
        ColorKt.fromInt(806381732);
        ColorKt.fromLong(3767677754L);
        ColorKt.fromInt(808461568);
        ColorKt.fromLong(3770180435L);
        ColorKt.fromInt(815952384);
        // The composition local is created last, after every colour field is set.
        typography = new StaticProvidableCompositionLocal(new LocalFactory(28));
    }
}
