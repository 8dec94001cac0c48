/*
 * Shared singleton ConnectionState2 for the connected case, holding no data.
 */
package app.onboarding4;

public final class ConnectedState extends ConnectionState2 {
    public static final ConnectedState INSTANCE = new ConnectedState();
}
