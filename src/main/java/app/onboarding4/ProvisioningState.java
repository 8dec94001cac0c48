/*
 * Abstract base of the provisioning-state singletons; adds nothing to ProvisioningStateBase.
 */
package app.onboarding4;

import state.ProvisioningStateBase;

public abstract class ProvisioningState extends ProvisioningStateBase {
}
