/*
 * Fetches the household members from the repository on every call, with no caching.
 */
package app.household.sync

import com.taltevio.jde.samba.domain.profile.models.HouseholdMember
import kotlinx.coroutines.CoroutineScope

class LoadSession(
    private val useCase: FetchUseCase
) : suspend (CoroutineScope) -> List<HouseholdMember> {

    override suspend fun invoke(scope: CoroutineScope) = useCase.repository.fetchHouseholdMembers()
}
