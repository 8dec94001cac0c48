/*
 * Shared singleton ConnectionState2 for the connecting case, holding no data.
 */
package app.onboarding4;

public final class ConnectingState extends ConnectionState2 {
    public static final ConnectingState INSTANCE = new ConnectingState();
}
