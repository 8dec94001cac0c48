/*
 * Singleton navigation route "permissionsRationale" with no arguments, created with
 * SelectOnboardingMethodRoute.INSTANCE as its parent.
 */
package app.wifi.screens;

import routes.NavRoute;

public final class PermissionsRationaleRoute extends NavRoute {

    public static final PermissionsRationaleRoute INSTANCE = new PermissionsRationaleRoute("permissionsRationale", SelectOnboardingMethodRoute.INSTANCE, new String[0]);

    public PermissionsRationaleRoute(String route, NavRoute parent, String[] args) {
        super(route, parent, args);
    }
}
