/*
 * Singleton navigation route "qrScan" with no arguments, created with
 * SelectOnboardingMethodRoute.INSTANCE as its parent.
 */
package app.wifi.screens;

import routes.NavRoute;

public final class QrScanRoute extends NavRoute {

    public static final QrScanRoute INSTANCE = new QrScanRoute("qrScan", SelectOnboardingMethodRoute.INSTANCE, new String[0]);

    public QrScanRoute(String route, NavRoute parent, String[] args) {
        super(route, parent, args);
    }
}
