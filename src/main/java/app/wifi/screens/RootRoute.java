/*
 * Singleton top route "root" with a null parent and no arguments; each other NavRoute here reaches
 * it by following parent links.
 */
package app.wifi.screens;

import routes.NavRoute;

public final class RootRoute extends NavRoute {

    public static final RootRoute INSTANCE = new RootRoute("root", null, new String[0]);

    public RootRoute(String route, NavRoute parent, String[] args) {
        super(route, parent, args);
    }
}
