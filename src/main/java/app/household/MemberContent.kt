/*
 * Wraps one household member, and its toString labels it Content.
 */
package app.household

import com.taltevio.jde.samba.domain.profile.models.HouseholdMember

data class MemberContent(val member: HouseholdMember) {
    override fun toString(): String = "Content(member=$member)"
}
