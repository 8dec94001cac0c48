/*
 * Stateless singleton of OnboardingRoute, adding nothing to the ItemsHolder base.
 */
package app.wifi.screens;

public final class FallbackRoute extends OnboardingRoute {

    public static final FallbackRoute INSTANCE = new FallbackRoute();

    public FallbackRoute() {
        super();
    }
}
