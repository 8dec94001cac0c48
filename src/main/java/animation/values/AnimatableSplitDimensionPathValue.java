/*
 * Combines two separately animated data values into one AnimatableValue: createContent builds the
 * animation of xDimension and of yDimension and pairs them in a SplitKeyframeAnimation, and the
 * pair counts as static only when both parts are.
 */
package animation.values;

import java.util.List;

import keyframe.KeyframeAnimation;
import keyframe.SplitKeyframeAnimation;

public final class AnimatableSplitDimensionPathValue implements AnimatableValue {
    public final AnimatableDataValue xDimension;
    public final AnimatableDataValue yDimension;

    public AnimatableSplitDimensionPathValue(AnimatableDataValue animatableDataValue, AnimatableDataValue animatableDataValue2) {
        this.xDimension = animatableDataValue;
        this.yDimension = animatableDataValue2;
    }

    @Override // animation.values.AnimatableValue
    public final KeyframeAnimation createContent() {
        return new SplitKeyframeAnimation(this.xDimension.createContent(), this.yDimension.createContent());
    }

    @Override // animation.values.AnimatableValue
    public final List getKeyframes() {
        // No combined keyframe list exists, so callers must use createContent, or each part's own
        // values, instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override // animation.values.AnimatableValue
    public final boolean isStatic() {
        return this.xDimension.isStatic() && this.yDimension.isStatic();
    }
}
