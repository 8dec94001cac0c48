/*
 * Mutable bundle of text drawing settings: font, spacing, alignment, colors, stroke and anchor
 * points.
 */
package text;

import android.graphics.PointF;

public final class TextStyle {
    public String fontFamily;
    public boolean underlined;
    public float letterSpacing;
    public TextAlignment alignment;
    public float lineSpacing;
    public PointF origin;

    public float shadowRadius;
    public float strokeWidth;

    public int maxLines;
    public int color;
    public int strokeColor;
    public PointF anchor;
    public String text;

    public TextStyle() {
    }

    /**
     * The hash needs fontFamily and alignment to be non-null. It ignores underlined, origin,
     * shadowRadius, strokeWidth, strokeColor and anchor.
     */
    @Override
    public final int hashCode() {
        // letterSpacing is added as a float and the sum is cut to an int, so fractional spacing
        // can be lost from the hash.
        int result = (int) (com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2.d(this.fontFamily.hashCode() * 31, 31, this.text) + this.letterSpacing) * 31;
        result = (this.alignment.ordinal() + result) * 31 + this.maxLines;
        // Uses the raw bit pattern of lineSpacing, so equal float values always hash the same.
        long bits = Float.floatToRawIntBits(this.lineSpacing);
        return (result * 31 + (int) (bits ^ bits >>> 32)) * 31 + this.color;
    }
}
