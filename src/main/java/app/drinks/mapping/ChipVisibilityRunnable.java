/*
 * Runnable that shows or hides one Material chip when run, chosen by the int given at
 * construction.
 */
package app.drinks.mapping;

import com.google.android.material.chip.Chip;

public final class ChipVisibilityRunnable implements Runnable {
    // 0 shows the chip, any other value hides it
    public final int switching_field;
    public final Chip chip;

    public ChipVisibilityRunnable(Chip chip, int i) {
        this.switching_field = i;
        this.chip = chip;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                // 0 and 8 are View.VISIBLE and View.GONE, so a hidden chip also gives up its
                // layout space.
                this.chip.setVisibility(0);
                return;
            default:
                this.chip.setVisibility(8);
                return;
        }
    }
}
