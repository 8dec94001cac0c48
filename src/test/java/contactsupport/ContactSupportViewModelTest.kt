/*
 * Builds ContactSupportViewModel over a SupportPhoneNumberSource whose RemoteConfig and
 * SessionListener are java.lang.reflect proxies. Each proxy answers only the one method the code
 * is expected to call. The session reports NL, the number is looked up under a key ending in that
 * country code, and the test checks the number both in the content state and in the
 * CallPhoneNumber event.
 */
package contactsupport

import android.os.Looper
import app.session.SessionListener
import com.taltevio.jde.samba.data.remote.config.RemoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** E13: contact support shows, and dials, the support number that remote config holds for the user's country. */
@RunWith(RobolectricTestRunner::class)
class ContactSupportViewModelTest {
    private val numbers = mapOf("contactSupportPhoneNumber_GB" to "+44 20 7946 0000", "contactSupportPhoneNumber_NL" to "+31 20 794 6000")
    /**
     * Any other method throws UnsupportedOperationException, so an unexpected call fails the test.
     * A country missing from the map yields an empty string, not null.
     */
    private val remoteConfig = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RemoteConfig::class.java)) { _, method, args ->
        if (method.name == "fetchContactSupportPhoneNumber") numbers["contactSupportPhoneNumber_${args[0]}"].orEmpty()
        else throw UnsupportedOperationException(method.name)
    } as RemoteConfig
    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionListener::class.java)) { _, method, _ ->
        if (method.name == "country") "NL" else throw UnsupportedOperationException(method.name)
    } as SessionListener
    private val viewModel = ContactSupportViewModel(SupportPhoneNumberSource(remoteConfig, session))

    @Test
    fun theScreenShowsAndDialsTheNumberOfTheUsersCountry() = runBlocking {
        viewModel.loadContent()
        assertEquals("+31 20 794 6000", (viewModel.errorMessageState.value as Content).contactSupportPhoneNumber)

        viewModel.loadPhoneNumber()
        shadowOf(Looper.getMainLooper()).idle()
        // first() suspends until the event flow emits; idling the main looper beforehand lets
        // loadPhoneNumber's work deliver the event.
        assertEquals(CallPhoneNumber("+31 20 794 6000"), viewModel.eventFlow.first())
    }
}
