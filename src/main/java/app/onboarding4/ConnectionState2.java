/*
 * Abstract base of the connection-state singletons; adds nothing to ConnectionStateBase.
 */
package app.onboarding4;

import state.ConnectionStateBase;

public abstract class ConnectionState2 extends ConnectionStateBase {
}
