package app.flavour

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The retake button's job (FlavourProfileLoadTask kind 1): the view model's check of the user's type, with
 * whether the screen came from the intro.
 */
class CheckPrimaryContinuation(
    private val viewModel: FlavourProfileDetailsViewModel,
    private val showPrimary: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.checkPrimary(showPrimary)
}
