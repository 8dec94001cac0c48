package dashboard

import analytics.event.BaristaModeProperty
import analytics.event.FlavourProfileProperty
import analytics.event.UserCountryProperty
import analytics.event.UserIdProperty
import analytics.event.UserLanguageProperty
import analytics.event.UserTypeProperty
import app.auth3.ButtonStyle
import app.drink.BaristaDrinksContainer
import app.drinks.mapping.DrinkMappers
import app.logging.AppLogger
import app.session.AuthSession
import com.taltevio.jde.samba.data.remote.api.shared.ApiError
import com.taltevio.jde.samba.domain.reminders.models.ReminderType
import fetchstatus.FetchingStatusParams
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Loads the Barista dashboard.
 *
 * Independent loads are started in parallel with [async]. Once they finish, the dashboard
 * state is published, the user analytics properties are set, a quiz reminder is shown when
 * needed, and the previous refresh job is replaced by a fresh [ConnectionWatcherCoroutine].
 */
internal class BaristaLoader(private val viewModel: DashboardViewModel) {
    suspend operator fun CoroutineScope.invoke() {
        try {
            val populateCacheAndLoadInitialState = async { LoadInitialStateCoroutine(viewModel).invoke() }
            val clearCache = async { ClearCacheInBackground(viewModel).invoke() }

            val fetchStatusParams = FetchingStatusParams(FetchStatusHandler(viewModel, 2))
            val fetchDrinksParams = async { FetchDrinksCoroutine(viewModel, fetchStatusParams).invoke() }
            val syncedData = async { RunDataSync(viewModel).invoke() }
            // Mode loads before the recommendation task starts, since that task takes it as input.
            val baristaMode = viewModel.trackingRepository.load()
            // Filled in by LoadModeRecommendations
            val single = Ref.ObjectRef<BaristaDrinksContainer?>()
            val loadModeRecommendations = async { LoadModeRecommendations(baristaMode, single, viewModel).invoke() }
            val currentDrinks = populateCacheAndLoadInitialState.await()
            val loadingItems = async { LoadLoadingItemsCoroutine(viewModel).invoke() }
            // The container filled by LoadModeRecommendations is read on the next lines, so this
            // await must stay before that read, or the value may still be unset.
            loadModeRecommendations.await()
            val flavour = syncedData.await()
            val authQuiz = clearCache.await()
            val recommendationDrinks = currentDrinks?.take(2)
            val isUpdated = single.element
            // This is true only with more than two drinks. For example, with 3 drinks the first 2
            // are shown and view-all is offered; with 2 or fewer it is false.
            val hasViewAll = ((currentDrinks != null) && !currentDrinks.isEmpty() && (currentDrinks.size > 2))
            val loading = loadingItems.await()

            viewModel.setErrorMessage(
                DashboardState(
                    DashboardContent(
                        drinks = authQuiz,
                        recommendedDrinks = recommendationDrinks,
                        allRecommended = isUpdated,
                        hasViewAll = hasViewAll,
                        baristaMode = baristaMode,
                        flavourProfile = flavour,
                        loading = loading
                    ),
                    false
                )
            )
            val authSession = viewModel.sessionManager as AuthSession
            val selectedCategory = authSession.getUserType()
            // Primary users take the id from their user info, the others from the stored id
            val userId = if ((selectedCategory == ButtonStyle.PRIMARY)) {
                authSession.getUserInfo().userId
            } else {
                // A missing stored id is sent as an empty string.
                authSession.getUserId() ?: ""
            }
            viewModel.emitEvent(
                SetUserIdAndAnalyticsEnabledStatus(
                    userId,
                    fetchDrinksParams.await()
                )
            )
            viewModel.handleEvent(UserIdProperty(userId))
            viewModel.handleEvent(UserTypeProperty(DrinkMappers.categoryLabel(selectedCategory)))
            viewModel.handleEvent(FlavourProfileProperty(DrinkMappers.flavourProfileLabel(flavour)))
            viewModel.handleEvent(BaristaModeProperty(DrinkMappers.baristaModeLabel(baristaMode)))
            viewModel.handleEvent(UserCountryProperty(authSession.getCountry() ?: ""))
            viewModel.handleEvent(UserLanguageProperty(authSession.getLanguage() ?: ""))

            val deviceRepository = viewModel.deviceRepository
            if (deviceRepository.shouldShowQuizReminder()) {
                viewModel.emitEvent(ShowReminder(ReminderType.QUIZ))
            }

            // The status update is awaited before the refresh job starts.
            viewModel.statusRepository.execute(false)
            viewModel.awaitUpdateStatus()

            // The old refresh job is cancelled before the new one is assigned so that only one
            // watcher runs.
            viewModel.refreshJob?.cancel()
            viewModel.refreshJob = viewModel.launchJob(
                viewModel.exceptionHandler,
                ConnectionWatcherCoroutine(viewModel)
            )
            viewModel.launchRefresh()
        } catch (e: ApiError.ServiceUnavailable) {
            if (viewModel.networkStatus.isConnected()) {
                throw ApiError.ServiceUnavailable()
            } else {
                throw ApiError.NoInternet()
            }
        } catch (e: Exception) {
            if (viewModel.networkStatus.isConnected()) {
                viewModel.setErrorMessage(DashboardState())
                AppLogger.error(e)
            } else {
                throw ApiError.NoInternet()

            }
        } finally {
            // The screen state is reset on success, on handled failure and on rethrow alike.
            viewModel.resetScreenState()
        }
    }
}
