package dashboard;

/**
 * Carries no data and does not override equals, so match it by type.
 */
public final class NavigateBackEffect implements UiEffect {}
