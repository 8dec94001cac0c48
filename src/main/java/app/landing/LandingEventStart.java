/*
 * Stateless ScheduleDrinkEvent that LandingActionLambda emits for any non-zero index.
 */
package app.landing;

public final class LandingEventStart implements ScheduleDrinkEvent {}
