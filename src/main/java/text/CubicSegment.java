/*
 * Holds one cubic curve segment: two control points and the vertex it ends at.
 */
package text;

import android.graphics.PointF;

public final class CubicSegment {
    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF vertex;

    public CubicSegment(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.vertex = vertex;
    }

    /**
     * Gives three fresh zero points, so each segment owns separate PointF objects that can be
     * changed in place.
     */
    public CubicSegment() {
        this(new PointF(), new PointF(), new PointF());
    }

    @Override
    public final String toString() {
        // Prints the vertex first and then the control points, each value to two decimals.
        // String.format uses the default locale, so the decimal separator can be a comma.
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", this.vertex.x, this.vertex.y, this.controlPoint1.x, this.controlPoint1.y, this.controlPoint2.x, this.controlPoint2.y);
    }
}
