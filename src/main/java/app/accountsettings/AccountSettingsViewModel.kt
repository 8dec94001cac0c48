package app.accountsettings

import useractions.UserAction
import app.compose.lambda.ConsentRepository
import app.core.BaseViewModel
import app.household.sync.FetchUseCase
import app.net.http.NotificationScheduler
import app.services.DrinkSizeRepository
import app.session.SessionListener
import app.suspend.BrewRecipeRepository

/**
 * ViewModel for [AccountSettingsFragment].
 *
 * Holds the services used by the account settings screen and the camera permission state.
 */
class AccountSettingsViewModel(
    val sessionManager: SessionListener,
    val consentRepository: ConsentRepository,
    val memberRepository: DrinkSizeRepository,
    val accountRepository: FetchUseCase,
    val analyticsTracker: BrewRecipeRepository,
    val notificationScheduler: NotificationScheduler,
    val secondaryUserIdStore: UserAction,
) : BaseViewModel() {
    /** Last known camera permission state. */
    var cameraPermissionGranted: Boolean = false

    /** The screen's rows for the signed-in user's type, with the household members (on every resume). */
    suspend fun loadHouseholdMembers() = AccountItemsLoader(this).load()

    /**
     * openWebPage is kept on the companion so that runMenuAction can call it with the view model
     * passed in.
     */
    companion object {
        /** Launches opening of the given URL-encoded page on the view model's scope. */
        fun openWebPage(viewModel: AccountSettingsViewModel, url: String, devPageName: String) {
            // It uses launchSafely with the view model's exceptionHandler, so a failure to open
            // the page goes to that handler instead of cancelling the caller.
            viewModel.launchSafely(viewModel.exceptionHandler) { AccountConsentLoader(viewModel, url, devPageName).load() }
        }
    }
}
