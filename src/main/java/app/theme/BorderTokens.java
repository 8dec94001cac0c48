package app.theme;

import material.DefaultShapes;
import material.ShapeSet;

import shapes.CornerShape;

/**
 * Shape tokens taken straight from the library defaults, ordered extra small to extra large.
 */
public final class BorderTokens {
    public static final BorderTokens INSTANCE = new BorderTokens();
    public static final CornerShape tokenB = DefaultShapes.large;
    public static final ShapeSet tokenC = new ShapeSet(DefaultShapes.extraSmall, DefaultShapes.small, DefaultShapes.medium, DefaultShapes.large, DefaultShapes.extraLarge);
}
