package app.household

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The job that HouseholdMemberActions launches once removal is confirmed: [HouseholdViewModel.removeMember]. */
class RemoveMemberContinuation(
    private val viewModel: HouseholdViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.removeMember()
}
