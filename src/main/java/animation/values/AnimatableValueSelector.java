/*
 * Chooses which keyframe animation class to build from a keyframe list, using the integer type
 * given at construction.
 */
package animation.values;

import animatable.BaseAnimatableValue;

import java.util.List;

import keyframe.KeyframeAnimation;
import keyframe.ListKeyframeAnimation;
import keyframe.TypedKeyframeAnimation;
import keyframe.VariantKeyframeAnimation;

public final class AnimatableValueSelector extends BaseAnimatableValue {
    public final int type;

    public AnimatableValueSelector(List list, int i) {
        // The base always receives 2 as its second argument, whatever i is; i only drives the
        // switch in createContent.
        super(list, 2);
        this.type = i;
    }

    @Override // animatable.BaseAnimatableValue
    public final KeyframeAnimation createContent() {
        // Types 0 and 2 give TypedKeyframeAnimation with second argument 0 and 1; types 1, 3 and 4
        // give VariantKeyframeAnimation with 0, 1 and 2; type 5 gives ListKeyframeAnimation.
        // Example: type 7 falls to default, so the result is TypedKeyframeAnimation(list, 2).
        switch (this.type) {
            case 0:
                return new TypedKeyframeAnimation((List) this.value, 0);
            case 1:
                return new VariantKeyframeAnimation((List) this.value, 0);
            case 2:
                return new TypedKeyframeAnimation((List) this.value, 1);
            case 3:
                return new VariantKeyframeAnimation((List) this.value, 1);
            case 4:
                return new VariantKeyframeAnimation((List) this.value, 2);
            case 5:
                return new ListKeyframeAnimation((List) this.value);
            default:
                return new TypedKeyframeAnimation((List) this.value, 2);
        }
    }
}
