/*
 * Singleton navigation route "bleScan" with no arguments, created with
 * SelectOnboardingMethodRoute.INSTANCE as its parent.
 */
package app.wifi.screens;

import routes.NavRoute;

public final class BleScanRoute extends NavRoute {

    public static final BleScanRoute INSTANCE = new BleScanRoute("bleScan", SelectOnboardingMethodRoute.INSTANCE, new String[0]);

    public BleScanRoute(String route, NavRoute parent, String[] args) {
        super(route, parent, args);
    }
}
