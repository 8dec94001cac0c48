/*
 * Singleton holding Material 3 shape tokens. tokenB is the large default shape, and tokenC is a
 * Shapes set built from the five ShapeDefaults sizes, from extra small to extra large.
 */
package app.theme;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.ShapeDefaults;
import androidx.compose.material3.Shapes;

public final class BorderTokens {
    public static final BorderTokens INSTANCE = new BorderTokens();
    public static final CornerBasedShape tokenB = ShapeDefaults.INSTANCE.getLarge();
    public static final Shapes tokenC = new Shapes(ShapeDefaults.INSTANCE.getExtraSmall(), ShapeDefaults.INSTANCE.getSmall(), ShapeDefaults.INSTANCE.getMedium(), ShapeDefaults.INSTANCE.getLarge(), ShapeDefaults.INSTANCE.getExtraLarge());
}
