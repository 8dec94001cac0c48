package app.landing

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brew4.IotSessionHolder
import app.session.SessionListener
import app.ui2.PreferenceStore
import auth.params.JdeLoginParams
import dagger.hilt.android.lifecycle.HiltViewModel
import dialogs.SambaErrorDialogs
import jdeauth.JdeAuthRepository
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/** Whether a sign-in is running; the router keeps the buttons off meanwhile. */
data class LandingState(val loading: Boolean)

sealed interface LandingNavigation {
    /** The portal's authorize page, opened in the browser. */
    data class OpenLogin(val url: String) : LandingNavigation

    /** Signed in: on to the welcome screen. */
    object Continue : LandingNavigation
}

fun interface LandingEffect {
    fun handle(activity: FragmentActivity)
}

/**
 * The landing screen: both sign-in buttons open the portal's authorize page with a new PKCE pair,
 * whose verifier is kept until the portal's redirect comes back through the deep link with the
 * code (the clientCode extra). The code and verifier sign in the session, the IoT cloud sign-in
 * follows, and the screen continues to the welcome screen.
 */
@HiltViewModel
class LandingViewModel @Inject constructor(
    private val session: SessionListener,
    private val iotSession: IotSessionHolder,
    private val preferences: PreferenceStore,
) : ViewModel() {

    private val state = MutableStateFlow(LandingState(loading = false))
    val uiState: StateFlow<LandingState> = state

    private val navigationChannel = Channel<LandingNavigation>(Channel.BUFFERED)
    val navigation: Flow<LandingNavigation> = navigationChannel.receiveAsFlow()

    private val effectChannel = Channel<LandingEffect>(Channel.BUFFERED)
    val uiEffect: Flow<LandingEffect> = effectChannel.receiveAsFlow()

    fun onEmailLoginClick() = openLogin()

    fun onGoogleLoginClick() = openLogin()

    /** The portal's code from the OAuth redirect; null when the screen was opened without one. */
    fun onClientCode(clientCode: String?) {
        if (clientCode == null) return
        viewModelScope.launch {
            state.value = LandingState(loading = true)
            try {
                session.signIn(JdeLoginParams(clientCode, preferences.getStringValue(CODE_VERIFIER)))
                preferences.removeKey(CODE_VERIFIER)
                iotSession.signIn()
                navigationChannel.send(LandingNavigation.Continue)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                effectChannel.send(LandingEffect { activity ->
                    SambaErrorDialogs.showErrorDialog(activity, activity.supportFragmentManager, ERROR_REQUEST_KEY, 0, 0)
                })
            } finally {
                state.value = LandingState(loading = false)
            }
        }
    }

    private fun openLogin() {
        val verifier = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(ByteArray(32).also { SecureRandom().nextBytes(it) })
        preferences.putString(CODE_VERIFIER, verifier)
        val challenge = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        // The portal is the host that the session's login posts to (the graph's JdeAuthRemoteSource).
        val url = Uri.parse(System.getProperty("standin.backend.url", "https://my.coffee-portal.example/")).buildUpon()
            .appendEncodedPath("services/oauth2/authorize")
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("client_id", JdeAuthRepository.CLIENT_ID)
            .appendQueryParameter("redirect_uri", JdeAuthRepository.REDIRECT_URI)
            .appendQueryParameter("code_challenge", challenge)
            .appendQueryParameter("code_challenge_method", "S256")
            .build().toString()
        navigationChannel.trySend(LandingNavigation.OpenLogin(url))
    }

    private companion object {
        const val CODE_VERIFIER = "landing_code_verifier"
        const val ERROR_REQUEST_KEY = "landing_sign_in_error"
    }
}
