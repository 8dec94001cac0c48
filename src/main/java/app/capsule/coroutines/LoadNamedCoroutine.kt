/*
 * Runs the owner's scope request and passes its idLink to the repository's setNamedCapsule,
 * returning that call's result.
 */
package app.capsule.coroutines

import kotlinx.coroutines.CoroutineScope

class LoadNamedCoroutine(
    private val owner: IoTask<*>,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        owner.repository.setNamedCapsule(owner.scope.execute().idLink)
}
