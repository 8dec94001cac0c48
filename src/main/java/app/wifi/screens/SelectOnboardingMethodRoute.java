package app.wifi.screens;

import routes.NavRoute;

public final class SelectOnboardingMethodRoute extends NavRoute {

    /**
     * Shared instance whose parent is RootRoute. Note the route string is spelled
     * selectOnBoardingMethod.
     */
    public static final SelectOnboardingMethodRoute INSTANCE = new SelectOnboardingMethodRoute("selectOnBoardingMethod", RootRoute.INSTANCE, new String[0]);

    public SelectOnboardingMethodRoute(String route, NavRoute parent, String[] args) {
        super(route, parent, args);
    }
}
