/*
 * Describes one animated segment: a start and end value between two frames of a composition, eased
 * either by one interpolator or by separate x and y interpolators. getStartProgress and
 * getEndProgress turn those frames into fractions of the composition's frame range. Each is
 * computed once and cached in startProgress and endProgress, and getEndProgress builds on
 * getStartProgress. A keyframe without a composition covers the whole range, from progress 0 to 1.
 */
package animation;

import android.graphics.PointF;
import android.view.animation.BaseInterpolator;

import composition.Composition;
import model.KeyframeValue;

public class Keyframe {
    public final Object startValue;
    public Object endValue;
    public final BaseInterpolator interpolator;
    public final BaseInterpolator xInterpolator;
    public final BaseInterpolator yInterpolator;
    public final float startFrame;
    /**
     * Unlike startFrame, this can be changed, and null makes getEndProgress return 1. That result
     * is cached, so set this before the first getEndProgress call.
     */
    public Float endFrame;
    public final Composition composition;
    /**
     * Float.MIN_VALUE, here and in endProgress, marks a progress that has not been computed yet; a
     * computed value equal to it is simply computed again on the next call.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    public float startValueFloat = -3987645.8f;
    public int startValueInt = 784923401;
    public float endValueFloat = -3987645.8f;
    public int endValueInt = 784923401;
    public PointF startValuePoint = null;
    public PointF endValuePoint = null;

    /**
     * Split-axis form: interpolator and endFrame stay null, so this keyframe runs to the
     * composition's end.
     */
    public Keyframe(Composition composition, Object startValue, Object endValue, BaseInterpolator xInterpolator, BaseInterpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(Composition composition, Object startValue, Object endValue, BaseInterpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        xInterpolator = null;
        yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(Composition composition, Object startValue, Object endValue, BaseInterpolator interpolator, BaseInterpolator xInterpolator, BaseInterpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Holds one value over the whole range; with no composition and no interpolators it reports
     * progress 0 to 1, and isStatic is true.
     */
    public Keyframe(Object value) {
        composition = null;
        startValue = value;
        endValue = value;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    /**
     * Same unbounded range as the single-value form, but with separate start and end values.
     */
    public Keyframe(KeyframeValue startValue, KeyframeValue endValue) {
        composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    /**
     * Example: a composition from frame 0 to 100 with startFrame 25 gives (25 - 0) / (100 - 0) =
     * 0.25.
     */
    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            startProgress = (startFrame - composition.startFrame)
                    / (composition.endFrame - composition.startFrame);
        }
        return startProgress;
    }

    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // The span is divided in double and then added to the start fraction: with
                // startFrame 25, endFrame 75 and frames 0 to 100, the result is 0.25 + 50 / 100 =
                // 0.75.
                double startToEndProgress = (double) (endFrame - startFrame) /
                        (composition.endFrame - composition.startFrame);
                endProgress = (float) (getStartProgress() + startToEndProgress);
            }
        }
        return endProgress;
    }

    /**
     * Whether this keyframe has no interpolators.
     */
    public final boolean isStatic() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}
