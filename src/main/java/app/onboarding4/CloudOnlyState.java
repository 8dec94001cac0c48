/*
 * Shared singleton ProvisioningState for the cloud-only case; it holds no data.
 */
package app.onboarding4;

public final class CloudOnlyState extends ProvisioningState {
    public static final CloudOnlyState INSTANCE = new CloudOnlyState();
}
