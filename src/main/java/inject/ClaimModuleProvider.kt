package inject

import claim.ClaimModule
import dagger.internal.Provider

/**
 * The factory of ClaimModule's provisions, chosen by kind: 1 is the dispatchers.
 */
class ClaimModuleProvider(private val module: ClaimModule, private val kind: Int) : Provider<Any> {
    override fun get(): Any = when (kind) {
        1 -> module.provideDispatchers()
        else -> throw AssertionError(kind)
    }
}
