/*
 * Runs the owner's scope request and passes its idLink to the repository's setPreferredCapsule,
 * returning that call's result.
 */
package app.capsule.coroutines

import kotlinx.coroutines.CoroutineScope

class LoadPreferredCoroutine(
    private val owner: IoTask<*>,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        owner.repository.setPreferredCapsule(owner.scope.execute().idLink)
}
