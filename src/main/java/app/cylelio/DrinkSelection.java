/*
 * Action value pairing a drink name with a chosen DrinkSize, both fixed at construction.
 */
package app.cylelio;

import com.taltevio.jde.samba.domain.drink.models.DrinkSize;

public final class DrinkSelection implements CyleLioAction {
    public final String name;
    public final DrinkSize size;

    public DrinkSelection(String name, DrinkSize size) {
        this.name = name;
        this.size = size;
    }
}
