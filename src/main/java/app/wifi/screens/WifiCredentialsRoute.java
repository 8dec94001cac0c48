/*
 * Singleton navigation route "wifiCredentials" with no arguments, created with
 * BleScanRoute.INSTANCE as its parent.
 */
package app.wifi.screens;

import routes.NavRoute;

public final class WifiCredentialsRoute extends NavRoute {

    public static final WifiCredentialsRoute INSTANCE = new WifiCredentialsRoute("wifiCredentials", BleScanRoute.INSTANCE, new String[0]);

    public WifiCredentialsRoute(String route, NavRoute parent, String[] args) {
        super(route, parent, args);
    }
}
