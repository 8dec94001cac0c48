/*
 * Mutable pair of width and height scales, 1 by 1 by default; toString gives, for example,
 * 1.0x1.0.
 */
package animation;

public final class ScaleFactor {
    public ScaleFactor(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public ScaleFactor() {
        this(1f, 1f);
    }

    public float width;
    public float height;


    @Override
    public final String toString() {
        return width + "x" + height;
    }
}
