package app.wifi.screens;

import routes.NavRoute;

public final class SearchFailedReasonsRoute extends NavRoute {

    /**
     * Shared instance whose parent is BleScanRoute; it takes no arguments.
     */
    public static final SearchFailedReasonsRoute INSTANCE = new SearchFailedReasonsRoute("searchFailedReasons", BleScanRoute.INSTANCE, new String[0]);

    public SearchFailedReasonsRoute(String route, NavRoute parent, String[] args) {
        super(route, parent, args);
    }
}
