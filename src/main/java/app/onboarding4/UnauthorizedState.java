/*
 * Shared singleton ProvisioningState for the unauthorized case, holding no data.
 */
package app.onboarding4;

public final class UnauthorizedState extends ProvisioningState {
    public static final UnauthorizedState INSTANCE = new UnauthorizedState();
}
