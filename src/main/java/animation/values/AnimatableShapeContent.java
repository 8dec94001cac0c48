/*
 * Groups the animatable inputs of one shape model: two selectors, five data values, a DeviceTasks
 * and a generic AnimatableValue, each kept in a public final field exactly as passed, with no
 * logic at construction.
 */
package animation.values;

import content.Content;

import drawing.AnimationData;
import drawing.AnimationHost;

import layer.Layer;

import model.ContentModel;

public final class AnimatableShapeContent implements ContentModel {
    public final AnimatableValueSelector selector;
    public final AnimatableDataValue dataValue;
    public final AnimatableValueSelector keyframeSelector;
    public final AnimatableDataValue closedValue;
    public final AnimatableDataValue dataValue2;
    public final AnimatableDataValue closedValue2;
    public final AnimatableDataValue keyframeSelector3;
    /**
     * Neither constructor sets it, so it starts false.
     */
    public boolean initialized = false;
    public final DeviceTasks pathValue;
    public final AnimatableValue shapeValue;

    /**
     * Every reference field of the result is null, so readers must check each one before use.
     */
    public AnimatableShapeContent() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Argument order differs from field order: the first two arguments fill pathValue and
     * shapeValue, and the remaining seven fill selector through keyframeSelector3 in declaration
     * order.
     */
    public AnimatableShapeContent(DeviceTasks deviceTasks, AnimatableValue animatableValue, AnimatableValueSelector animatableValueSelector, AnimatableDataValue animatableDataValue, AnimatableValueSelector animatableValueSelector2, AnimatableDataValue animatableDataValue2, AnimatableDataValue animatableDataValue3, AnimatableDataValue animatableDataValue4, AnimatableDataValue animatableDataValue5) {
        this.pathValue = deviceTasks;
        this.shapeValue = animatableValue;
        this.selector = animatableValueSelector;
        this.dataValue = animatableDataValue;
        this.keyframeSelector = animatableValueSelector2;
        this.closedValue = animatableDataValue2;
        this.dataValue2 = animatableDataValue3;
        this.closedValue2 = animatableDataValue4;
        this.keyframeSelector3 = animatableDataValue5;
    }

    @Override // model.ContentModel
    public final Content toContent(AnimationHost animationHost, AnimationData animationData, Layer layer) {
        return null;
    }
}
