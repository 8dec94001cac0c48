/*
 * Screen state rendered by mode 0: title owner name and list rows.
 */
package app.household.members

import app.onboarding.ProfileItem

data class Content(
    val ownerName: String,
    val members: List<ProfileItem>
)
