/*
 * Checks the success screen of a new household member against a hand-built SessionListener stub.
 * Only getUserInfo returns real data; the members whose values the model must not need throw
 * through error("not used"), and the rest return null or Unit. The test builds the model, idles
 * the main looper so its start-up work runs, then reads the greeting state and the analytics
 * event. Last, it clicks Continue and reads the navigation event.
 */
package app.hilt.fragment

import analytics.event.JoinHouseholdCompleteEvent
import android.os.Looper
import app.auth2.UserInfo
import app.auth3.ButtonStyle
import app.auth3.JdeCredentials
import app.config.Space
import app.session.SessionListener
import auth.params.JdeLoginParams
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job C5, last step: the new member's success screen greets the primary user by first name, logs the join, and continues to Home. */
@RunWith(RobolectricTestRunner::class)
class ProfileSuccessViewModelTest {

    /**
     * Any stubbed member that calls error("not used") throws IllegalStateException, so the test
     * fails if the view model ever calls loadSpace, getCredentials or getUserType.
     */
    private val session = object : SessionListener {
        override fun getAccessTokenBlocking(): String? = null
        override fun language(): String? = null
        override fun country(): String? = null
        // The full name "Anna Maria Berg" has to come out as the first name "Anna" that
        // SuccessState expects below.
        override suspend fun getUserInfo() = UserInfo("user-1", "Anna Maria Berg", "anna@example.test", true, "", "sub-1")
        override suspend fun loadSpace(): Space = error("not used")
        override suspend fun ensureLoggedIn() = Unit
        override suspend fun refreshSession() = Unit
        override suspend fun syncOnIo() = Unit
        override suspend fun getCredentials(): JdeCredentials = error("not used")
        override suspend fun getMemberId(): String? = null
        override suspend fun signIn(params: JdeLoginParams) = Unit
        override suspend fun loadGuestSession(): String? = null
        override suspend fun saveSession(result: app.auth2.LoginResult) = Unit
        override suspend fun getGuestProfileIdCoroutine(): String? = null
        override suspend fun getAccessTokenCoroutine(): String? = null
        override suspend fun clearSession() = Unit
        override suspend fun getUserType(): ButtonStyle = error("not used")
    }

    @Test
    fun greetsThePrimaryUserLogsTheJoinAndContinues() {
        val viewModel = ProfileSuccessViewModel(session)
        // The state and analytics assertions read results the model produces from main-looper
        // work, so that queue is drained first.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(SuccessState("Anna"), viewModel.errorMessageState.value)
        // first() on the analytics flow is collected after the model already ran its start-up, so
        // the join event must still be available to a collector that starts late.
        assertEquals(JoinHouseholdCompleteEvent(), runBlocking { viewModel.analyticsFlow.first() })

        viewModel.onContinueClick()
        assertTrue(runBlocking { viewModel.eventFlow.first() } is SuccessEvent)
    }
}
