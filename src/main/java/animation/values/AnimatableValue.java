/*
 * Contract for a value that builds its KeyframeAnimation and reports staticness.
 */
package animation.values;

import java.util.List;

import keyframe.KeyframeAnimation;

public interface AnimatableValue {
    KeyframeAnimation createContent();

    List getKeyframes();

    boolean isStatic();
}
