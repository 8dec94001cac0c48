package dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun clearCacheInBackground(viewModel: DashboardViewModel) =
    viewModel.run {
        // Clearing the cache runs on the IO dispatcher so the caller's thread is not blocked.
        withContext(Dispatchers.IO) {
            drinkRepository.clearCache()
        }
    }
