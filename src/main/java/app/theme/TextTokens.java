package app.theme;

import fonts.FontSet;
import fonts.FontStyleFlag;
import fonts.Weight;

import material.TypographySet;

import text.TextStyleSpec;

import util.TextUnitKt;

/**
 * Text styles pairing an sp size with a line height from SpacingTokens, all using the same font
 * family.
 */
public final class TextTokens {
    public static final TextTokens INSTANCE = new TextTokens();
    public static final TextStyleSpec textB;
    public static final TextStyleSpec textC;
    public static final TextStyleSpec textD;
    public static final TextStyleSpec textE;
    public static final TextStyleSpec textF;
    public static final TextStyleSpec textG;
    public static final TextStyleSpec textH;
    public static final TextStyleSpec textI;
    public static final TextStyleSpec textJ;
    public static final TextStyleSpec textK;
    public static final TypographySet typography;

    static {
        long sizeA = SpacingTokens.spaceA;
        FontSet fontFamily = FontHolder.fontFamily;
        Weight regular = Weight.REGULAR;
        long heightN = SpacingTokens.spaceN;
        // The last argument is a bitmask that chooses which parameters were passed and which take
        // defaults; leave it matched to the arguments given.
        TextStyleSpec styleA = new TextStyleSpec(0L, sizeA, regular, new FontStyleFlag(1), fontFamily, 0L, 0, heightN, 16646097);
        long sizeB = SpacingTokens.spaceB;
        long heightO = SpacingTokens.spaceO;
        textB = new TextStyleSpec(0L, sizeB, regular, new FontStyleFlag(1), fontFamily, 0L, 0, heightO, 16646097);
        long sizeC = SpacingTokens.spaceC;
        Weight medium = Weight.MEDIUM;
        long heightP = SpacingTokens.spaceP;
        // Medium and regular variants share size C and line height P; both go into the typography
        // set.
        TextStyleSpec styleCMedium = new TextStyleSpec(0L, sizeC, medium, new FontStyleFlag(0), fontFamily, 0L, 0, heightP, 16646097);
        TextStyleSpec styleCRegular = new TextStyleSpec(0L, sizeC, regular, new FontStyleFlag(0), fontFamily, 0L, 0, heightP, 16646097);
        long sizeD = SpacingTokens.spaceD;
        long heightQ = SpacingTokens.spaceQ;
        textC = new TextStyleSpec(0L, sizeD, regular, new FontStyleFlag(1), fontFamily, 0L, 0, heightQ, 16646097);
        long sizeE = SpacingTokens.spaceE;
        long heightR = SpacingTokens.spaceR;
        textD = new TextStyleSpec(0L, sizeE, medium, new FontStyleFlag(0), fontFamily, 0L, 0, heightR, 16646097);
        long sizeF = SpacingTokens.spaceF;
        long heightS = SpacingTokens.spaceS;
        // Built but not stored, so it has no effect beyond construction.
        new TextStyleSpec(0L, sizeF, regular, new FontStyleFlag(1), fontFamily, 0L, 0, heightS, 16646097);
        long sizeG = SpacingTokens.spaceG;
        long heightT = SpacingTokens.spaceT;
        textE = new TextStyleSpec(0L, sizeG, regular, new FontStyleFlag(0), fontFamily, 0L, 0, heightT, 16646097);
        Weight semiBold = Weight.SEMI_BOLD;
        new TextStyleSpec(0L, sizeG, semiBold, new FontStyleFlag(0), fontFamily, 0L, 0, heightT, 16646097);
        long sizeH = SpacingTokens.spaceH;
        long heightU = SpacingTokens.spaceU;
        textF = new TextStyleSpec(0L, sizeH, regular, new FontStyleFlag(0), fontFamily, 0L, 0, heightU, 16646097);
        textG = new TextStyleSpec(0L, sizeH, medium, new FontStyleFlag(0), fontFamily, 0L, 0, heightU, 16646097);
        textH = new TextStyleSpec(0L, sizeH, semiBold, new FontStyleFlag(0), fontFamily, 0L, 0, heightU, 16646097);
        long sizeI = SpacingTokens.spaceI;
        long heightV = SpacingTokens.spaceV;
        textI = new TextStyleSpec(0L, sizeI, regular, new FontStyleFlag(0), fontFamily, 0L, 0, heightV, 16646097);
        textJ = new TextStyleSpec(0L, sizeI, medium, new FontStyleFlag(0), fontFamily, 0L, 0, heightV, 16646097);
        new TextStyleSpec(0L, sizeI, semiBold, new FontStyleFlag(0), fontFamily, 0L, 0, heightV, 16646097);
        long sizeJ = SpacingTokens.spaceJ;
        long heightW = SpacingTokens.spaceW;
        textK = new TextStyleSpec(0L, sizeJ, regular, new FontStyleFlag(0), fontFamily, 0L, 0, heightW, 16646097);
        new TextStyleSpec(0L, sizeJ, semiBold, new FontStyleFlag(0), fontFamily, 0L, 0, heightW, 16646097);
        long sizeK = SpacingTokens.spaceK;
        long heightX = SpacingTokens.spaceX;
        // The flag is null here and the mask differs (16646105 against 16646097) because this call
        // omits the style flag argument.
        new TextStyleSpec(0L, sizeK, regular, null, fontFamily, 0L, 0, heightX, 16646105);
        new TextStyleSpec(0L, sizeK, semiBold, null, fontFamily, 0L, 0, heightX, 16646105);
        long sizeL = SpacingTokens.spaceL;
        Weight bold = Weight.BOLD;
        long heightY = SpacingTokens.spaceY;
        new TextStyleSpec(0L, sizeL, bold, null, fontFamily, 0L, 0, heightY, 16646105);
        long sizeM = SpacingTokens.spaceM;
        long heightZ = SpacingTokens.spaceZ;
        new TextStyleSpec(0L, sizeM, bold, null, fontFamily, 0L, 0, heightZ, 16646105);
        // TypographySet takes fifteen styles in positional order. Some appear more than once, such
        // as textF and textK, and the last is textK resized to 10sp.
        typography = new TypographySet(styleA, textB, styleCMedium, styleCMedium, styleCRegular, textC, textC, textD, textF, textF, textI, textK, textK, textK, TextStyleSpec.copy(textK, 0L, TextUnitKt.sp(10), null, null, null, 0L, 0L, null, null, 16777213));
    }
}
