/*
 * Shared singleton ConnectionState2 for the pairing case, holding no data.
 */
package app.onboarding4;

public final class PairingState extends ConnectionState2 {
    public static final PairingState INSTANCE = new PairingState();
}
