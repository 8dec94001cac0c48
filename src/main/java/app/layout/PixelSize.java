/*
 * Wraps a pixel count as a value object that is compared, hashed and printed by that count alone.
 */
package app.layout;

import app.ui.util.UiSupportKt;

public final class PixelSize extends UiSupportKt {
    public final int px;

    public PixelSize(int i) {
        this.px = i;
        // Zero and negative counts are rejected, so new PixelSize(0) throws and every constructed
        // instance holds at least 1.
        if (i <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PixelSize) && this.px == ((PixelSize) obj).px;
    }

    @Override
    public final int hashCode() {
        return this.px;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.px);
    }
}
