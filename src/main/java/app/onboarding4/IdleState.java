/*
 * Shared singleton ConnectionState2 for the idle case, holding no data.
 */
package app.onboarding4;

public final class IdleState extends ConnectionState2 {
    public static final IdleState INSTANCE = new IdleState();
}
