/*
 * Builds a 2D transform matrix from up to nine keyframe animations created from a shape content
 * description, and any of them may be absent. Callers register the animations with a layer and a
 * listener, and may swap in callback-driven values through applyValueCallback. They then read
 * getMatrix for the current frame or getMatrixForProgress for a partial transform. Both getters
 * reset and return the same shared Matrix, and the skew step reuses three scratch matrices and a
 * nine-float buffer, so calls must not overlap.
 */
package app.graphics.animation;

import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;

import app.media.ObserverAdapter;

import layer.BaseLayer;

import animation.Keyframe;
import animation.ScaleFactor;

import property.UiEvent;

import animation.values.AnimatableShapeContent;

import java.util.Collections;

/**
 * Defines animatable properties for a transform.
 * A transform contains {@link KeyframeAnimation}s for
 * anchor point, position, scale, rotation, skew, skew direction, opacity, start opacity, and end opacity.
 * It can be used to create a containing matrix.
 */
public final class AnimatableTransform {
	/**
	 * Null when the source had no value for it, in which case getMatrix skips that step entirely.
	 */
	public KeyframeAnimation anchorPoint;
	public KeyframeAnimation position;
	public KeyframeAnimation scale;
	public KeyframeAnimation rotation;
	public FloatKeyframeAnimation skew;
	public FloatKeyframeAnimation skewAngle;
	public KeyframeAnimation opacity;
	public KeyframeAnimation startOpacity;
	public KeyframeAnimation endOpacity;

	/**
	 * Reset and refilled by both matrix getters and returned directly, so a caller that keeps the
	 * reference sees whatever the next call writes.
	 */
	public final Matrix matrix = new Matrix();
	/**
	 * When true, getMatrix takes its rotation from the direction of travel along position and
	 * ignores the rotation animation.
	 */
	public final boolean autoOrient;

	/**
	 * Each animation stays null when its source value is null. The skew scratch matrices and
	 * buffer are always created here.
	 */
	public AnimatableTransform(AnimatableShapeContent animatableShapeConstructor) {
		anchorPoint = animatableShapeConstructor.pathValue == null ? null : animatableShapeConstructor.pathValue.createContent();
		position = animatableShapeConstructor.shapeValue == null ? null : animatableShapeConstructor.shapeValue.createContent();
		scale = animatableShapeConstructor.selector == null ? null : animatableShapeConstructor.selector.createContent();
		rotation = animatableShapeConstructor.dataValue == null ? null : animatableShapeConstructor.dataValue.createContent();
		skew = animatableShapeConstructor.outPointValue == null ? null : animatableShapeConstructor.outPointValue.createContent();
		autoOrient = animatableShapeConstructor.initialized;
		rotationMatrix = new Matrix();
		skewMatrix = new Matrix();
		skewMatrixForRotation = new Matrix();
		matrixValue = new float[9];
		skewAngle =
				animatableShapeConstructor.dimensionValue == null
						? null : animatableShapeConstructor.dimensionValue.createContent();
		// opacity is not final, so when there is no source it keeps its default null.
		if (animatableShapeConstructor.keyframeSelector != null) {
			opacity = animatableShapeConstructor.keyframeSelector.createContent();
		}
		if (animatableShapeConstructor.closedValue != null) {
			startOpacity = animatableShapeConstructor.closedValue.createContent();
		} else {
			startOpacity = null;
		}
		if (animatableShapeConstructor.inPointValue != null) {
			endOpacity = animatableShapeConstructor.inPointValue.createContent();
		} else {
			endOpacity = null;
		}
	}

	/**
	 * Passes all nine animations, null ones included, to the layer with no null check here, the
	 * three opacity animations first.
	 */
	public final void addAnimationsToLayer(BaseLayer baseLayer) {
		baseLayer.addAnimation(opacity);
		baseLayer.addAnimation(startOpacity);
		baseLayer.addAnimation(endOpacity);
		baseLayer.addAnimation(anchorPoint);
		baseLayer.addAnimation(position);
		baseLayer.addAnimation(scale);
		baseLayer.addAnimation(rotation);
		baseLayer.addAnimation(skew);
		baseLayer.addAnimation(skewAngle);
	}

	/**
	 * Only animations that exist at the time of the call are subscribed, and null ones are
	 * skipped.
	 */
	public final void updateAnimations(AnimationListener listener) {
		if (opacity != null) {
			opacity.addUpdateListener(listener);
		}
		if (startOpacity != null) {
			startOpacity.addUpdateListener(listener);
		}
		if (endOpacity != null) {
			endOpacity.addUpdateListener(listener);
		}
		if (anchorPoint != null) {
			anchorPoint.addUpdateListener(listener);
		}
		if (position != null) {
			position.addUpdateListener(listener);
		}
		if (scale != null) {
			scale.addUpdateListener(listener);
		}
		if (rotation != null) {
			rotation.addUpdateListener(listener);
		}
		if (skew != null) {
			skew.addUpdateListener(listener);
		}
		if (skewAngle != null) {
			skewAngle.addUpdateListener(listener);
		}
	}

	/**
	 * Matches property by identity against UiEvent constants and returns false for anything
	 * unhandled. POSITION_X and POSITION_Y apply only when position is a SplitPointAnimation and
	 * otherwise end in false. A missing animation is created as a callback-driven StaticKeyframe
	 * with a default value: a zero PointF for anchor and position, 0f for rotation, the integer
	 * 100 for opacity and 100f for start and end opacity.
	 */
	public final boolean applyValueCallback(ColorFilter property, ObserverAdapter callback) {
		if (property == UiEvent.ANCHOR_POINT) {
			if (anchorPoint == null) {
				anchorPoint = new StaticKeyframe(callback, new PointF());
			} else {
				anchorPoint.setValueCallback(callback);
			}
		} else if (property == UiEvent.POSITION) {
			if (position == null) {
				position = new StaticKeyframe(callback, new PointF());
			} else {
				position.setValueCallback(callback);
			}
		}
		else if (property == UiEvent.POSITION_X && position instanceof SplitPointAnimation) {
			((SplitPointAnimation) position).xValueCallback = callback;
		}
		else if (property == UiEvent.POSITION_Y && position instanceof SplitPointAnimation) {
			((SplitPointAnimation) position).yValueCallback = callback;
		}
		else if (property == UiEvent.SCALE) {
			if (scale == null) {
				scale = new StaticKeyframe(callback, new ScaleFactor());
			} else {
				scale.setValueCallback(callback);
			}
		} else if (property == UiEvent.ROTATION) {
			if (rotation == null) {
				rotation = new StaticKeyframe(callback, 0f);
			} else {
				rotation.setValueCallback(callback);
			}
		} else if (property == UiEvent.OPACITY) {
			if (opacity == null) {
				opacity = new StaticKeyframe(callback, 100);
			} else {
				opacity.setValueCallback(callback);
			}
		} else if (property == UiEvent.START_OPACITY) {
			if (startOpacity == null) {
				startOpacity = new StaticKeyframe(callback, 100f);
			} else {
				startOpacity.setValueCallback(callback);
			}
		} else if (property == UiEvent.END_OPACITY) {
			if (endOpacity == null) {
				endOpacity = new StaticKeyframe(callback, 100f);
			} else {
				endOpacity.setValueCallback(callback);
			}
		} else if (property == UiEvent.SKEW) {
			if (skew == null) {
				// Skew and skew angle get a one-keyframe animation at 0f instead of a
				// StaticKeyframe, and the callback is then set whether or not the animation was
				// just created.
				skew = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe(0f)));
			}
			skew.setValueCallback(callback);
		} else if (property == UiEvent.SKEW_ANGLE) {
			if (skewAngle == null) {
				skewAngle = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe(0f)));
			}
			skewAngle.setValueCallback(callback);
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Scratch buffer for Matrix.setValues. It is created in the constructor,
	 * and resetMatrixValue relies on it.
	 */
	public final float[] matrixValue;
	// These are not thread safe.
	public final Matrix rotationMatrix;
	public final Matrix skewMatrix;
	public final Matrix skewMatrixForRotation;

	/**
	 * Clears all nine slots so each setValues call in getMatrix starts from zeros; without it,
	 * slot 1 of the shear matrix would keep the sine from the rotation matrix.
	 */
	public final void resetMatrixValue() {
		for (int i = 0; i < 9; ++i) {
			matrixValue[i] = 0f;
		}
	}

	public final Matrix getMatrix() {
		matrix.reset();

		// Every step is pre-concatenated, so a point is transformed in reverse order: shifted by
		// minus the anchor, scaled, skewed, rotated, then moved to position.
		if (position != null) {
			PointF position = (PointF) this.position.getValue();
			if (position != null && (position.x != 0 || position.y != 0)) {
				matrix.preTranslate(position.x, position.y);
			}
		}

		if (autoOrient) {
			if (position != null) {
				// Orients along the path by sampling the position slightly ahead.
				float currentPosition = position.progress;
				PointF position1 = (PointF) position.getValue();
				float px = position1.x;
				float py = position1.y;

				// Progress is restored right after the look-ahead sample so the animation's state
				// is left unchanged. Example: a step from (0,0) to (1,1) gives atan2(1, 1), which
				// is 45 degrees.
				position.setProgress(currentPosition + .0001f);
				PointF newPosition = (PointF) position.getValue();
				position.setProgress(currentPosition);
				float angle = (float) Math.toDegrees(Math.atan2(newPosition.y - py, newPosition.x - px));
				matrix.preRotate(angle);
			}
		} else if (rotation != null) {
			// A StaticKeyframe holds its value as a boxed Float, and any other rotation animation
			// is treated as a FloatKeyframeAnimation.
			float rotation = this.rotation instanceof StaticKeyframe ? ((Float) this.rotation.getValue()) :
					((FloatKeyframeAnimation) this.rotation).getFloatValue();
			if (rotation != 0f) {
				matrix.preRotate(rotation);
			}
		}

		if (skew != null) {
			// Rotates into the skew direction, shears, then rotates back.
			float angle = skewAngle == null ? 0 : -skewAngle.getFloatValue() + 90;
			float mCos = skewAngle == null ? 0 : (float) Math.cos(Math.toRadians(angle));
			float mSin = skewAngle == null ? 1 : (float) Math.sin(Math.toRadians(angle));
			float aTan = (float) Math.tan(Math.toRadians(skew.getFloatValue()));
			resetMatrixValue();
			matrixValue[0] = mCos;
			matrixValue[1] = mSin;
			matrixValue[3] = -mSin;
			matrixValue[4] = mCos;
			matrixValue[8] = 1f;
			rotationMatrix.setValues(matrixValue);
			resetMatrixValue();
			matrixValue[0] = 1f;
			matrixValue[3] = aTan;
			matrixValue[4] = 1f;
			matrixValue[8] = 1f;
			skewMatrix.setValues(matrixValue);
			resetMatrixValue();
			matrixValue[0] = mCos;
			matrixValue[1] = -mSin;
			matrixValue[3] = mSin;
			matrixValue[4] = mCos;
			matrixValue[8] = 1f;
			skewMatrixForRotation.setValues(matrixValue);
			// The order of preConcat matters: skewMatrix becomes shear times rotation, then
			// skewMatrixForRotation becomes inverse rotation times shear times rotation.
			skewMatrix.preConcat(rotationMatrix);
			skewMatrixForRotation.preConcat(skewMatrix);
			matrix.preConcat(skewMatrixForRotation);
		}

		if (scale != null) {
			ScaleFactor scale = (ScaleFactor) this.scale.getValue();
			// A scale of exactly (1,1) is skipped, just as zero position and zero anchor values
			// are.
			if (scale != null && (scale.scaleX != 1 || scale.scaleY != 1)) {
				matrix.preScale(scale.scaleX, scale.scaleY);
			}
		}

		if (anchorPoint != null) {
			PointF anchorPoint = (PointF) this.anchorPoint.getValue();
			if (anchorPoint != null && (anchorPoint.x != 0 || anchorPoint.y != 0)) {
				matrix.preTranslate(-anchorPoint.x, -anchorPoint.y);
			}
		}

		return matrix;
	}

	/**
	 * Interpolates from identity at progress 0 to the full transform at 1. Translation grows
	 * linearly and scale grows geometrically: a scaleX of 4 at progress 0.5 gives pow(4, 0.5) = 2.
	 * Rotation also grows linearly, around the anchor point, or around the origin when there is no
	 * anchor. Skew and the anchor translation are not used here.
	 */
	public final Matrix getMatrixForProgress(float progress) {
		PointF pointPosition = position == null ? null : ((PointF) position.getValue());
		ScaleFactor scaleForProgress = this.scale == null ? null : ((ScaleFactor) this.scale.getValue());

		matrix.reset();
		if (pointPosition != null) {
			matrix.preTranslate(pointPosition.x * progress, pointPosition.y * progress);
		}

		if (scaleForProgress != null) {
			double scaleProgress = Math.pow(scaleForProgress.scaleX, progress);
			double scaleProgressY = Math.pow(scaleForProgress.scaleY, progress);
			matrix.preScale((float) scaleProgress, (float) scaleProgressY);
		}

		if (rotation != null) {
			// The rotation value must be a Float here, whatever kind of animation holds it.
			float rotationForProgress = (Float) rotation.getValue();
			PointF anchorPoint = this.anchorPoint == null ? null : (PointF) this.anchorPoint.getValue();
			matrix.preRotate(rotationForProgress * progress, anchorPoint == null ? 0 : anchorPoint.x,
					anchorPoint == null ? 0 : anchorPoint.y);
		}
		return matrix;
	}
}
