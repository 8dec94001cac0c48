package dashboard

import app.drink.repository.DrinkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun clearCacheInBackground(viewModel: DashboardViewModel) =
    viewModel.run {
        // The standard drinks load on the IO dispatcher so the caller's thread is not blocked.
        withContext(Dispatchers.IO) {
            (drinkRepository.target as DrinkRepository).getStandardDrinks()
        }
    }
