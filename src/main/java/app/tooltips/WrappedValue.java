/*
 * Immutable holder for one DrinkSizeRepository, set once at construction.
 */
package app.tooltips;

import app.drinks.DrinkSizeRepository;

public final class WrappedValue {

    public final DrinkSizeRepository value;

    public WrappedValue(DrinkSizeRepository value) {
        this.value = value;
    }
}
