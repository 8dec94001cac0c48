/*
 * Stateless ScheduleDrinkEvent that LandingExceptionHandler emits for unmapped exceptions.
 */
package app.landing;

public final class LandingEventFailure implements ScheduleDrinkEvent {}
