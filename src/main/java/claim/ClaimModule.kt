package claim

import dagger.Module
import dagger.Provides
import dispatchers.ContextHolder

/**
 * Supplies the coroutine context the claim fetch runs its cloud calls on.
 */
@Module
class ClaimModule {
    @Provides
    fun provideDispatchers(): ContextHolder = ContextHolder()
}
