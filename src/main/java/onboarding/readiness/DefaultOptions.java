package onboarding.readiness;

import readiness.DeviceReadinessState;

public final class DefaultOptions extends DeviceReadinessState {
    /**
     * The Waiting state, emitted before the device's state is observed. Shared singleton; callers should reuse it rather than construct new ones.
     */
    public static final DefaultOptions instance = new DefaultOptions();
}
