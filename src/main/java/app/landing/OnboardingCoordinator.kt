/*
 * Drives the landing screen's sign-in. The login buttons emit a start event, startOnboarding turns
 * the code from the OAuth redirect into a session, and navigateOnLaunch picks the first screen for
 * a user who is already signed in. Each outcome reaches the UI as an emitted landing event.
 */
package app.landing

import app.session.ConnectSession
import app.brew4.hasUserDevices
import app.core.BaseViewModel
import app.session.SessionListener
import app.holders.ConfigHolder
import jdeauth.JdeAuthRepository as DeviceRepository
import app.suspend.BrewRecipeRepository
import app.brew4.IotSessionHolder
import analytics.event.AuthenticationCompleteEvent
import analytics.event.UserIdProperty
import app.config.AuthenticationException
import fetchstatus.FetchingStatusParams
import auth.params.JdeLoginParams
import kotlinx.coroutines.CoroutineExceptionHandler

class OnboardingCoordinator(
    private val sessionManager: SessionListener,
    private val deviceRepository: DeviceRepository,
    private val deviceCheckUseCase: ConnectSession,
    private val bleScanner: IotSessionHolder,
    private val bleStorage: ConfigHolder,
    private val settingsStorage: ConfigHolder,
    private val connectionWatcher: BrewRecipeRepository
) : BaseViewModel() {

    private val landingExceptionHandler = LandingExceptionHandler(CoroutineExceptionHandler.Key, this)

    /** Both sign-in buttons start the portal's login (LandingEventStart opens [loginUrl] in the browser). */
    fun onEmailLoginClick() = emitEvent(LandingEventStart())

    fun onGoogleLoginClick() = emitEvent(LandingEventStart())

    /** The portal's login page, with a new verifier kept for the code that comes back. */
    fun loginUrl(): String = LoginUrlBuilder(bleStorage).build()

    /** The portal's code from the OAuth redirect (none when the screen opens without one) signs the user in. */
    fun onClientCode(clientCode: String?) {
        // A null code launches nothing. A failure inside startOnboarding goes to
        // landingExceptionHandler, and none of the later events are emitted.
        if (clientCode != null) launchJob(landingExceptionHandler) { startOnboarding(clientCode) }
    }

    /**
     * Emits Loading when hasUserDevices is true and Open otherwise. An AuthenticationException
     * from any of the three calls means no event is emitted, while other exceptions reach the
     * caller.
     */
    suspend fun navigateOnLaunch() {
        try {
            sessionManager.ensureLoggedIn()
            bleScanner.signIn()
            val shouldLoad = deviceCheckUseCase.hasUserDevices()
            if (shouldLoad) {
                emitEvent(app.landing.LandingEventLoading())
            } else {
                emitEvent(app.landing.LandingEventOpen())
            }
        } catch (e: AuthenticationException) {
            // authentication failures end the launch navigation silently
        }
    }
    /**
     * The steps run in order and stop at the first exception, so LandingEventOpen is emitted only
     * after sign-in, status fetch and user lookup all succeed. brand carries the code passed in by
     * onClientCode.
     */
    suspend fun startOnboarding(brand: String) {
        val token = bleStorage.load()
        sessionManager.signIn(JdeLoginParams(brand, token))

        settingsStorage.store.cache.write(null)

        bleScanner.signIn()

        // The callback given here emits LandingEventLoading, and the returned value becomes the
        // analytics flag sent with the user id.
        val analyticsEnabled = connectionWatcher.fetchStatus(
            FetchingStatusParams { emitEvent(app.landing.LandingEventLoading()) }
        )

        val signature = sessionManager.getUserInfo()

        val userId = signature.getUserId()
        emitEvent(app.landing.SetUserIdAndAnalyticsEnabledStatus(userId, analyticsEnabled))
        trackUserProperty(UserIdProperty(userId))
        trackEvent(AuthenticationCompleteEvent())

        emitEvent(app.landing.LandingEventOpen())
    }
}
