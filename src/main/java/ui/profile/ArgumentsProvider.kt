/*
 * Returns the edit-profile fragment's arguments for kind 0, or the fragment itself for any other
 * kind.
 */
package ui.profile

import com.taltevio.jde.samba.ui.screens.settings.accountsettings.edithouseholdmemberprofile.EditProfileFragment

internal class ArgumentsProvider(
    private val kind: Int,
    private val fragment: EditProfileFragment,
) : () -> Any {
    override operator fun invoke(): Any =
        when (kind) {
            // Missing arguments throw here rather than returning null.
            0 ->
                fragment.arguments
                    ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
            else -> fragment
        }
}
