/*
 * Holds an onboarding button's icon, text and action; its key defaults to the text value, so equal
 * texts share a key.
 */
package app.onboarding

import app.accountsettings.AccountSettingsAction

data class ButtonItem(
    val icon: Int,
    val text: Int,
    val action: AccountSettingsAction,
    val uniqueId: String = text.toString(),
) : OnboardingButton {
    override fun toString() = "Button(icon=$icon, text=$text, action=$action, uniqueId=$uniqueId)"

    override fun getKey() = uniqueId
}
