/*
 * Immutable record of a name together with a height and a width.
 */
package text;

public final class TextMetrics {
    public final String name;
    public final float height;
    public final float width;

    public TextMetrics(String name, float height, float width) {
        this.name = name;
        this.height = height;
        this.width = width;
    }
}
