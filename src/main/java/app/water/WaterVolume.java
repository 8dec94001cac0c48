/*
 * Value type pairing a volume with an addend, compared, hashed and printed by both fields.
 */
package app.water;

public final class WaterVolume {

    public final int value;
    public final int addend;

    public WaterVolume(int value, int addend) {
        this.value = value;
        this.addend = addend;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WaterVolume)) {
            return false;
        }
        // Two instances are equal only when value and addend both match, so (250, 0) differs from
        // (250, 50).
        WaterVolume that = (WaterVolume) other;
        if (this.value != that.value) {
            return false;
        }
        if (this.addend != that.addend) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int result = Integer.hashCode(this.value);
        // For value 250 and addend 50 the hash is 250 × 31 + 50 = 7800.
        return (result * 31) + Integer.hashCode(this.addend);
    }

    public final String toString() {
        // Prints as WaterVolume(value=250, addend=50) for the same pair.
        StringBuilder sb = new StringBuilder("WaterVolume(value=");
        sb.append(this.value);
        sb.append(", addend=");
        sb.append(this.addend);
        sb.append(")");
        return sb.toString();
    }
}
