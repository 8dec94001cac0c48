package app.household

import com.taltevio.jde.samba.ui.screens.settings.accountsettings.householdmemberdetails.HouseholdMemberDetailsFragment

/** Supplies the arguments of [fragment] when [kind] is 0, otherwise the fragment itself. */
class HouseholdMemberArgumentsProvider(
    private val fragment: HouseholdMemberDetailsFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // A fragment with no arguments fails fast here instead of later at first use of a missing
        // value.
        0 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
