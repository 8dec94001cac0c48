/*
 * Singleton navigation route "manualScan" with no arguments, created with
 * SelectOnboardingMethodRoute.INSTANCE as its parent.
 */
package app.wifi.screens;

import routes.NavRoute;

public final class ManualScanRoute extends NavRoute {

    public static final ManualScanRoute INSTANCE = new ManualScanRoute("manualScan", SelectOnboardingMethodRoute.INSTANCE, new String[0]);

    public ManualScanRoute(String route, NavRoute parent, String[] args) {
        super(route, parent, args);
    }
}
