package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the given block inside a coroutine scope.
 */
class DelegatingCoroutine(private val block: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is ignored; this just adapts a plain suspend block to the scope-receiving
        // shape.
        block()
    }
}
