/*
 * Animatable value whose createContent builds a DataKeyframeAnimation from the stored value.
 */
package animation.values;

import animatable.BaseAnimatableValue;

import java.util.List;

import keyframe.DataKeyframeAnimation;

public final class AnimatableDataValue extends BaseAnimatableValue {
    @Override // animatable.BaseAnimatableValue
    public final DataKeyframeAnimation createContent() {
        // The raw cast throws ClassCastException unless the stored value is a List.
        return new DataKeyframeAnimation((List) this.value);
    }

    public AnimatableDataValue(Object obj, int i) {
        super(obj, i);
    }
}
