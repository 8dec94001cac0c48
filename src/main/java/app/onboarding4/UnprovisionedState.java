/*
 * Shared singleton ProvisioningState for the unprovisioned case, holding no data.
 */
package app.onboarding4;

public final class UnprovisionedState extends ProvisioningState {
    public static final UnprovisionedState INSTANCE = new UnprovisionedState();
}
