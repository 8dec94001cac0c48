/*
 * Shared singleton ProvisioningState for the Wi-Fi-only case, holding no data.
 */
package app.onboarding4;

public final class WifiOnlyState extends ProvisioningState {
    public static final WifiOnlyState INSTANCE = new WifiOnlyState();
}
