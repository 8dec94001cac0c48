/*
 * Describes one glyph: its character, weight, name, code and an item list.
 */
package text;

import java.util.ArrayList;

public final class GlyphInfo {
    public final ArrayList items;
    public final String name;
    public final double weight;
    public final char symbol;
    public final String code;

    public GlyphInfo(ArrayList items, char symbol, double weight, String name, String code) {
        this.items = items;
        this.symbol = symbol;
        this.weight = weight;
        this.name = name;
        this.code = code;
    }

    /**
     * Passes symbol times 31, the constant 31 and the first string to a_2.d, then adds the second
     * string's hash. Both strings must be non-null.
     */
    public static int combineHash(char symbol, String first, String second) {
        return second.hashCode() + com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2.d(symbol * 31, 31, first);
    }

    @Override
    public final int hashCode() {
        // Uses only symbol, code and name; items and weight do not affect the hash.
        return combineHash(this.symbol, this.code, this.name);
    }
}
