package app.theme;

import material.ColorSet;

/**
 * Colour scheme built from the palette. Argument order follows the ColorSet constructor, so
 * reordering swaps roles.
 */
public final class ShapeTokens {
    public static final ShapeTokens INSTANCE = new ShapeTokens();
    public static final long tokenB = ColorPalette.colorA;
    public static final long tokenC;
    public static final long tokenD;
    public static final long tokenE;
    public static final long tokenF;
    public static final long tokenG;
    public static final long tokenH;
    public static final ColorSet tokenI;

    static {
        long colorB = ColorPalette.colorB;
        long colorC = ColorPalette.colorC;
        tokenC = ColorPalette.colorE;
        tokenD = ColorPalette.colorJ;
        long colorO = ColorPalette.colorO;
        tokenE = ColorPalette.colorD;
        tokenF = ColorPalette.colorF;
        // tokenG is the same colour as tokenD and fills most slots of the set.
        tokenG = tokenD;
        tokenH = ColorPalette.colorG;
        // Several roles share tokenC and tokenG, so changing either one recolours many roles
        // together.
        tokenI = new ColorSet(tokenB, tokenG, tokenC, tokenG, tokenG, colorB, tokenG, tokenC, tokenG, colorC, tokenG, tokenC, tokenG, tokenE, tokenG, tokenC, tokenG, tokenC, tokenG, tokenC, tokenG, tokenG, colorO, tokenG, tokenE, colorO, tokenB, colorB, tokenC, tokenC, tokenC, tokenC, tokenC, tokenC, tokenC, tokenC);
    }
}
