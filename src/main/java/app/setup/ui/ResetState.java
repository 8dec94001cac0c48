/*
 * Singleton CustomTabIntentFactory subtype with no state; INSTANCE is the only instance created
 * here.
 */
package app.setup.ui;

import common.CustomTabIntentFactory;

public final class ResetState extends CustomTabIntentFactory {
    public static final ResetState INSTANCE = new ResetState();
}
