/*
 * Bundles the connect, change-network and password-changed callbacks passed to
 * RequestPasswordContent.
 */
package app.ui.result

data class CredentialsInputListeners(
    val onConnect: () -> Unit,
    val onChangeNetwork: () -> Unit,
    val onPasswordChanged: (String) -> Unit,
)
