package wrappers

import com.taltevio.jde.samba.data.remote.api.models.responses.HouseholdMembersListResponse
import com.taltevio.jde.samba.domain.profile.models.HouseholdMember

/** A binding of the graph that wraps another binding, picked by its kind. */
class WrapperSwitch(
    val inner: Any,
    val kind: Int
) {
    /** The household mapper (kind 17): the members the portal lists; a member without consent has none given. */
    fun map(response: HouseholdMembersListResponse): List<HouseholdMember> =
        response.payload?.householdMembersList.orEmpty().map {
            HouseholdMember(it.id.orEmpty(), it.name.orEmpty(), it.country.orEmpty(), it.analytics?.isConsentGiven ?: false)
        }
}
