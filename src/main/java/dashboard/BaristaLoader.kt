/*
 * Runs one dashboard load inside a coroutine scope. Several view-model loads start concurrently
 * with async, and their results are awaited and combined into a DashboardState that is handed to
 * setErrorMessage. Analytics properties, an optional quiz reminder and a new refresh job then
 * follow in order. ServiceUnavailable is remapped by connectivity, cancellation is rethrown as is,
 * and other exceptions are logged with an empty state while online or become NoInternet offline.
 */
package dashboard

import analytics.event.BaristaModeProperty
import analytics.event.FlavourProfileProperty
import analytics.event.UserCountryProperty
import analytics.event.UserIdProperty
import analytics.event.UserLanguageProperty
import analytics.event.UserTypeProperty
import app.auth3.ButtonStyle
import app.drink.BaristaDrinksContainer
import app.drinks.mapping.baristaModeLabel
import app.drinks.mapping.categoryLabel
import app.drinks.mapping.flavourProfileLabel
import logging.AppLogger
import app.session.AuthSession
import com.taltevio.jde.samba.data.remote.api.shared.ApiError
import com.taltevio.jde.samba.domain.reminders.models.ReminderType
import fetchstatus.FetchingStatusParams
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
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
            // Awaited before any state is built, because recommendationDrinks and hasViewAll come
            // from its result.
            val populateCacheAndLoadInitialState = async { viewModel.loadInitialStateCoroutine() }
            val clearCache = async { clearCacheInBackground(viewModel) }

            val fetchStatusParams = FetchingStatusParams { viewModel.clearScreenState() }
            val fetchDrinksParams = async { viewModel.fetchDrinkCoroutine(fetchStatusParams) }
            val syncedData = async { runDataSync(viewModel) }
            // Loaded directly rather than in async, because baristaMode is an argument to
            // loadModeRecommendations and is reused in the state and analytics.
            val baristaMode = viewModel.trackingRepository.load()
            // Filled in by LoadModeRecommendations
            val single = Ref.ObjectRef<Any?>()
            val loadModeRecommendations = async { loadModeRecommendations(baristaMode, single, viewModel) }
            val currentDrinks = populateCacheAndLoadInitialState.await()
            // Started only after the initial state load has finished, so refreshSuspend never
            // overlaps it.
            val loadingItems = async { refreshSuspend(viewModel) }
            // Awaited only for completion. Its result arrives through single.element, and a value
            // of another type would make the cast below throw ClassCastException into the generic
            // catch.
            loadModeRecommendations.await()
            val flavour = syncedData.await()
            val authQuiz = clearCache.await()
            // At most the first two drinks are kept. For example, 3 drinks give 2 shown with
            // hasViewAll true, 2 drinks give 2 shown with it false, and null gives null and false.
            val recommendationDrinks = currentDrinks?.take(2)
            val isUpdated = single.element as BaristaDrinksContainer?
            val hasViewAll = ((currentDrinks != null) && !currentDrinks.isEmpty() && (currentDrinks.size > 2))
            val loading = loadingItems.await()

            // The state passes false as its second argument, while the generic catch publishes
            // DashboardState with its defaults.
            viewModel.setErrorMessage(
                DashboardState(
                    DashboardContent(
                        standardDrinks = authQuiz,
                        velsaTo = recommendationDrinks,
                        baristaDrinks = isUpdated,
                        isViewAllVisible = hasViewAll,
                        baristaMode = baristaMode,
                        flavourProfile = flavour,
                        scheduledDrinks = loading
                    ),
                    false
                )
            )
            // If sessionManager is not an AuthSession, the cast throws and the generic Exception
            // catch handles it.
            val authSession = viewModel.sessionManager as AuthSession
            val selectedCategory = authSession.getUserType()
            // Primary users take the id from their user info, the others from the stored id
            val userId = if ((selectedCategory == ButtonStyle.PRIMARY)) {
                authSession.getUserInfo().getUserId()
            } else {
                authSession.getMemberId() ?: ""
            }
            // Awaiting fetchDrinksParams here makes this event wait for fetchDrinkCoroutine, whose
            // result is sent alongside the user id.
            viewModel.emitEvent(
                SetUserIdAndAnalyticsEnabledStatus(
                    userId,
                    fetchDrinksParams.await()
                )
            )
            viewModel.trackUserProperty(UserIdProperty(userId))
            viewModel.trackUserProperty(UserTypeProperty(selectedCategory.categoryLabel()))
            viewModel.trackUserProperty(FlavourProfileProperty(flavour.flavourProfileLabel()))
            viewModel.trackUserProperty(BaristaModeProperty(baristaMode.baristaModeLabel()))
            // A missing country or language is tracked as an empty string rather than skipped.
            viewModel.trackUserProperty(UserCountryProperty(authSession.country() ?: ""))
            viewModel.trackUserProperty(UserLanguageProperty(authSession.language() ?: ""))

            val deviceRepository = viewModel.deviceRepository
            if (deviceRepository.check()) {
                viewModel.emitEvent(ShowReminder(ReminderType.QUIZ))
            }

            viewModel.statusRepository.execute(false)
            viewModel.awaitUpdateStatus()

            // The earlier job is cancelled first, so its watcher does not keep running beside the
            // new one.
            viewModel.refreshJob?.cancel()
            viewModel.refreshJob = viewModel.launchJob(
                viewModel.exceptionHandler,
            ) { ConnectionWatcher(viewModel).watch() }
            viewModel.launchDashboardUpdate()
        } catch (e: ApiError.ServiceUnavailable) {
            // A fresh error replaces the caught one: ServiceUnavailable while connected,
            // NoInternet otherwise.
            if (viewModel.networkStatus.isConnected()) {
                throw ApiError.ServiceUnavailable()
            } else {
                throw ApiError.NoInternet()
            }
        } catch (e: CancellationException) {
            // Must precede the Exception catch, which would otherwise turn scope cancellation into
            // an error state or NoInternet.
            throw e
        } catch (e: Exception) {
            if (viewModel.networkStatus.isConnected()) {
                viewModel.setErrorMessage(DashboardState())
                AppLogger.error(e)
            } else {
                throw ApiError.NoInternet()

            }
        } finally {
            // Runs on success, rethrow and cancellation alike.
            viewModel.resetScreenState()
        }
    }
}
