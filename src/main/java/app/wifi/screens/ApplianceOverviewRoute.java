/*
 * Singleton navigation route "applianceOverview" with no arguments, created with
 * OnboardingInProgressRoute.INSTANCE as its parent route.
 */
package app.wifi.screens;

import routes.NavRoute;

public final class ApplianceOverviewRoute extends NavRoute {

    public static final ApplianceOverviewRoute INSTANCE = new ApplianceOverviewRoute("applianceOverview", OnboardingInProgressRoute.INSTANCE, new String[0]);

    public ApplianceOverviewRoute(String route, NavRoute parent, String[] args) {
        super(route, parent, args);
    }
}
