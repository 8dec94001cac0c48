/*
 * Singleton navigation route "onboardingInProgress" with no arguments, created with
 * WifiCredentialsRoute.INSTANCE as its parent.
 */
package app.wifi.screens;

import routes.NavRoute;

public final class OnboardingInProgressRoute extends NavRoute {

    public static final OnboardingInProgressRoute INSTANCE = new OnboardingInProgressRoute("onboardingInProgress", WifiCredentialsRoute.INSTANCE, new String[0]);

    public OnboardingInProgressRoute(String route, NavRoute parent, String[] args) {
        super(route, parent, args);
    }
}
