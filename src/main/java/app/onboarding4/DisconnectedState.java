/*
 * Shared singleton ConnectionState2 for the disconnected case, holding no data.
 */
package app.onboarding4;

public final class DisconnectedState extends ConnectionState2 {
    public static final DisconnectedState INSTANCE = new DisconnectedState();
}
