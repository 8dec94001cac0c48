/*
 * Drives the QR scanning activity under Robolectric. With the camera permission granted, the test
 * stores an access token and an ID token in the view model's session. It then hands a scanned URL
 * to the view model, waits for an activity to start, and checks that activity's VIEW intent, URL
 * and session extra. Last, it emits an empty model and checks the error dialog. The tokens must be
 * written before onFrontdoorUrl, because the expected URL carries token-1 as sid. A second test
 * builds the activity without the permission and expects it to be finishing.
 */
package app.qrlogin

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferenceKey
import app.session.AuthSession
import com.taltevio.jde.samba.ui.screens.joinhousehold.scanqrcode.ScanQrCodeActivity
import dialogs.SambaErrorDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * C4 through its activity: a scanned code opens the frontdoor login of the scanned return URL,
 * signed with the session's token, in a browser tab; a code without text shows the scanning error.
 */
@RunWith(RobolectricTestRunner::class)
class ScanQrCodeScreenTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aScannedCodeOpensTheFrontdoorLoginAndAnEmptyOneTheError() {
        // The permission is granted before setup; without it the activity finishes during setup,
        // as the second test shows.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(ScanQrCodeActivity::class.java).setup().get()
        // Idling runs the main-thread work that setup posted before the test reaches into the view
        // model.
        shadowOf(Looper.getMainLooper()).idle()
        val viewModel = activity.viewModel
        // the signed-in user's tokens, where the session keeps them
        val session = (viewModel.sessionManager as AuthSession).userSession
        // runBlocking holds the test until both writes are done, so the tokens are stored before
        // the scan is handed on.
        runBlocking {
            session.accessTokenStore.value.putString(PreferenceKey.JDE_ACCESS_TOKEN.key, "token-1")
            session.flagStore.value.putString(PreferenceKey.JDE_ID_TOKEN.key, "id-1")
        }

        // what the scan hands on (app.ui.content.DispatchLambda kind 6): the first code's text
        viewModel.onFrontdoorUrl("https://account.brewhouse.example/device?code=AB 12")
        // Polls for the started tab every 10 ms for up to 10 seconds; on timeout
        // nextStartedActivity below is null and the test fails at the action check.
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val tab = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        // The return URL is form-encoded: ':' becomes %3A, '/' %2F, '?' %3F, '=' %3D and the space
        // becomes '+', so "code=AB 12" appears as "code%3DAB+12". The base comes from the
        // standin.backend.url property, or the given default.
        assertEquals(System.getProperty("standin.backend.url", "https://account.brewhouse.example/") + "secur/frontdoor.jsp?retURL=" +
            "https%3A%2F%2Faccount.brewhouse.example%2Fdevice%3Fcode%3DAB+12&sid=token-1", tab.dataString)
        // The Custom Tabs session extra shows the URL opens in a browser tab rather than through a
        // plain VIEW intent.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))

        // An EmptyModel stands for a code without text.
        viewModel.emitEvent(EmptyModel())
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("SambaError_tag") as SambaErrorDialog
        assertNotNull(dialog.dialog)
        // The title is read from the dialog's argument bundle, not from its views.
        assertEquals(activity.getString(com.jdecoffee.lorbarista.R.string.scanning_error_title), dialog.requireArguments().getString("SambaError_title"))
    }

    @Test
    fun withoutTheCameraPermissionTheScreenCloses() {
        // No permission is granted, so setup alone leaves the activity finishing.
        val activity = Robolectric.buildActivity(ScanQrCodeActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }
}
