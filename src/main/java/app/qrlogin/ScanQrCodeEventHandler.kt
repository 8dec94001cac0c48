/*
 * Handles the scan screen's events. An EmptyModel shows a scanning error dialog. An
 * OpenAutoLoginUrl releases the camera and opens the URL in a custom tab, falling back to an
 * in-app web view or a toast when that fails. Other events are ignored.
 */
package app.qrlogin

import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.widget.Toast
import app.core.Callback
import com.taltevio.jde.samba.ui.screens.joinhousehold.scanqrcode.ScanQrCodeActivity
import com.taltevio.jde.samba.ui.webview.WebViewActivity
import com.jdecoffee.lorbarista.R
import androidx.core.content.ContextCompat as ActivityLauncher
import extensions.CustomTabIntentFactory
import extensions.showErrorDialog

class ScanQrCodeEventHandler(private val activity: ScanQrCodeActivity) : Callback {

    override fun invoke(event: Any?) {
        when (event) {
            is EmptyModel -> {
                val title = activity.getString(R.string.scanning_error_title)
                val description = activity.getString(R.string.scanning_error_description)

                activity.showErrorDialog(title = title, description = description)
            }

            is OpenAutoLoginUrl -> {
                try {
                    // Nothing opens when cameraProvider is already null. Clearing it after release
                    // marks the camera as released.
                    activity.cameraProvider?.let { provider ->
                        provider.release()
                        activity.cameraProvider = null

                        CustomTabIntentFactory.create(activity).apply {
                            val uri = Uri.parse(event.url)

                            // first is the intent that receives the URL; second is passed as the
                            // start options.
                            first.apply { data = uri }
                            ActivityLauncher.startActivity(activity, first, second)
                        }
                    }
                } catch (e: Exception) {

                    // CookieManager throws when no WebView is available, so the URL can't be opened in-app
                    try {
                        CookieManager.getInstance()
                    } catch (e: Exception) {

                        Toast.makeText(
                            activity,
                            activity.getString(R.string.error_action_not_supported),
                            Toast.LENGTH_SHORT,
                        ).show()

                        // Returns with no further attempt to open the URL.
                        return
                    }

                    // Reached when launching failed but a WebView exists; the URL is passed to
                    // WebViewActivity under the webViewUri extra.
                    val intent = Intent(activity, WebViewActivity::class.java).apply {
                        putExtra("webViewUri", event.url)
                    }

                    activity.startActivity(intent)
                }
            }
        }
    }
}
