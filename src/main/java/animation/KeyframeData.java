/*
 * Mutable bag of start and end values, start and control points, and a duration.
 */
package animation;

public final class KeyframeData {
    public Object startValue;
    public Object endValue;
    public float startX;
    public float startY;
    public float controlX;
    public float controlY;
    public float duration;
}
