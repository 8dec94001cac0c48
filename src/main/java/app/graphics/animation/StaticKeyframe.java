/*
 * A keyframe animation with no keyframes whose value always comes from its value callback, which
 * receives the fixed value as both start and end. Progress is stored but the end progress is fixed
 * at 1.
 */
package app.graphics.animation;

import app.media.ObserverAdapter;

import animation.Keyframe;

import java.util.Collections;

public final class StaticKeyframe extends KeyframeAnimation {
	public final Object value;

	public StaticKeyframe(ObserverAdapter observer, Object object) {
		super(Collections.emptyList());
		setValueCallback(observer);
		value = object;
	}

	@Override
	public final void setProgress(float progress) {
		this.progress = progress;
	}

	@Override
	public final Object getValue() {
		return valueCallback.configureRequest(0, 0, value, value, progress, progress, progress);
	}

	@Override
	public final Object getValueAt(Keyframe v, float value) {
		return getValue();
	}

	@Override
	public final float getEndProgress() {
		return 1f;
	}

	@Override
	public final void dispose() {
		// Disposal goes through the base class only once a callback has been set.
		if (valueCallback != null) {
			super.dispose();
		}
	}
}
