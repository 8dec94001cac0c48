/*
 * Holds a household user's name and button style; the key defaults to the name unless uniqueId is
 * set.
 */
package app.onboarding

import app.auth3.ButtonStyle

data class HouseholdUserItem(
    val name: String,
    val userType: ButtonStyle,
    val uniqueId: String = name,
) : OnboardingButton {
    override fun toString() = "HouseholdUser(name=$name, userType=$userType, uniqueId=$uniqueId)"

    override fun getKey() = uniqueId
}
