/*
 * Action value carrying only a DrinkSize, set once when built.
 */
package app.cylelio;

import com.taltevio.jde.samba.domain.drink.models.DrinkSize;

public final class DrinkSizeIntent implements CyleLioAction {
    public final DrinkSize size;

    public DrinkSizeIntent(DrinkSize size) {
        this.size = size;
    }
}
