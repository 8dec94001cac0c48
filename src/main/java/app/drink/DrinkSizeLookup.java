/*
 * Turns an integer key into a DrinkSize by scanning every entry in declaration order and returning
 * the first one whose getKey() matches.
 */
package app.drink;

import com.taltevio.jde.samba.domain.drink.models.DrinkSize;

import java.util.Iterator;

public final class DrinkSizeLookup {
    public static DrinkSize findSizeByKey(final int key) {
        final Iterator iterator = DrinkSize.getEntries().iterator();
        Object obj;
        do {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
        } while (((DrinkSize) obj).getKey() != key);
        final DrinkSize drinkSize = (DrinkSize) obj;
        // A key with no match, such as one no entry uses, falls back to UNKNOWN instead of
        // returning null.
        return drinkSize == null ? DrinkSize.UNKNOWN : drinkSize;
    }
}
