/*
 * Immutable pair of a BrewingResult and a flag marking an unsaved custom drink, with value-style
 * equals, hashCode and toString.
 */
package app.brewing;

import com.taltevio.jde.samba.ui.screens.brewingflow.result.BrewingResult;

public final class BrewingResultContent {
    public final BrewingResult result;
    public final boolean unsavedCustomDrink;

    public BrewingResultContent(BrewingResult brewingResult, boolean isUnsavedCustomDrink) {
        this.result = brewingResult;
        this.unsavedCustomDrink = isUnsavedCustomDrink;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrewingResultContent)) {
            return false;
        }
        BrewingResultContent brewingResultContent = (BrewingResultContent) obj;
        // result is compared by reference, not with equals.
        return this.result == brewingResultContent.result && this.unsavedCustomDrink == brewingResultContent.unsavedCustomDrink;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null result. Example: a result hash of 10 with the flag true gives 10 * 31 +
        // 1231 = 1541.
        return Boolean.hashCode(this.unsavedCustomDrink) + (this.result.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Content(result=" + this.result + ", isUnsavedCustomDrink=" + this.unsavedCustomDrink + ")";
    }
}
