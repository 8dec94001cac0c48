package onboarding.readiness;

public final class DefaultOptions extends Options {
    /**
     * Shared singleton; callers should reuse it rather than construct new ones.
     */
    public static final DefaultOptions instance = new DefaultOptions();
}
