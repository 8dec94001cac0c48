package app.landing;

/**
 * The landing screen's one-off events (LandingEventStart, LandingEventOpen, LandingEventLoading,
 * LandingEventFailure, ShowFullscreenErrorDialog ...), handled by LandingEventHandler.
 */
public interface ScheduleDrinkEvent {
}
