/*
 * Singleton navigation route "proofOfPossession" with no arguments, created with
 * BleScanRoute.INSTANCE as its parent.
 */
package app.wifi.screens;

import routes.NavRoute;

public final class ProofOfPossessionRoute extends NavRoute {

    public static final ProofOfPossessionRoute INSTANCE = new ProofOfPossessionRoute("proofOfPossession", BleScanRoute.INSTANCE, new String[0]);

    public ProofOfPossessionRoute(String route, NavRoute parent, String[] args) {
        super(route, parent, args);
    }
}
