package app.theme;

import util.TextUnitKt;

/**
 * Text sizes in sp, used by TextTokens as font sizes and line heights.
 */
public abstract class SpacingTokens {
    /**
     * Values A to M are font sizes and N to Z are line heights; several pairs share a value, such
     * as E and F, both 24sp.
     */
    public static final long spaceA = TextUnitKt.sp(34);
    public static final long spaceB = TextUnitKt.sp(30);
    public static final long spaceC = TextUnitKt.sp(28);
    public static final long spaceD = TextUnitKt.sp(26);
    public static final long spaceE = TextUnitKt.sp(24);
    public static final long spaceF = TextUnitKt.sp(24);
    public static final long spaceG = TextUnitKt.sp(18);
    public static final long spaceH = TextUnitKt.sp(16);
    public static final long spaceI = TextUnitKt.sp(14);
    public static final long spaceJ = TextUnitKt.sp(11);
    public static final long spaceK = TextUnitKt.sp(9);
    public static final long spaceL = TextUnitKt.sp(26);
    public static final long spaceM = TextUnitKt.sp(14);
    public static final long spaceN = TextUnitKt.sp(40);
    public static final long spaceO = TextUnitKt.sp(38);
    public static final long spaceP = TextUnitKt.sp(38);
    public static final long spaceQ = TextUnitKt.sp(32);
    public static final long spaceR = TextUnitKt.sp(29);
    public static final long spaceS = TextUnitKt.sp(29);
    public static final long spaceT = TextUnitKt.sp(25);
    public static final long spaceU = TextUnitKt.sp(22);
    public static final long spaceV = TextUnitKt.sp(19);
    public static final long spaceW = TextUnitKt.sp(16);
    public static final long spaceX = TextUnitKt.sp(14);
    public static final long spaceY = TextUnitKt.sp(31);
    public static final long spaceZ = TextUnitKt.sp(17);
}
