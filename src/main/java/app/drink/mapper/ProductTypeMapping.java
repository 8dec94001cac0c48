/*
 * Builds, once at class load, a table from each ProductType ordinal to a case number: STANDARD
 * gives 1, CUSTOM gives 2 and BARISTA gives 3.
 */
package app.drink.mapper;

import app.drink.model.ProductType;

public abstract class ProductTypeMapping {

    // Ordinal lookup table used by switches over ProductType
    public static final int[] $SwitchMap$app$drink$model$ProductType;

    static {
        int[] ordinals = new int[ProductType.values().length];
        // Each store has its own catch, so a constant missing from the loaded enum leaves only its
        // slot at 0 and the other entries are still filled.
        try {
            ordinals[ProductType.STANDARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ProductType.CUSTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ProductType.BARISTA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$drink$model$ProductType = ordinals;
    }
}
