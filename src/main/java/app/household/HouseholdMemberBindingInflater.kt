/*
 * Binds an already inflated view to the household member details binding.
 */
package app.household

import android.view.View
import app.binding.FragmentHouseholdMemberDetailsBinding

internal val HouseholdMemberBindingInflater: (
    view: View,
) -> FragmentHouseholdMemberDetailsBinding = FragmentHouseholdMemberDetailsBinding::bind
