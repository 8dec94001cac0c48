/*
 * Opens a URL in the browser whose intent buildBrowserIntent builds. If that launch throws
 * anything, it falls back to the in-app WebViewActivity when the cookie manager can be obtained,
 * and otherwise to a short error toast.
 */
package app.ui.util2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.widget.Toast
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.webview.WebViewActivity
import androidx.core.content.ContextCompat as ActivityStarter
import launch.buildBrowserIntent

fun Context.openUrl(url: String) {
    try {
        val browserIntent = buildBrowserIntent(this)
        val uri = Uri.parse(url)
        val intent = browserIntent.intent
        // The parsed URI becomes the intent's data, so whatever browser the built intent targets
        // opens this url with the options built alongside it.
        intent.data = uri
        ActivityStarter.startActivity(this, intent, browserIntent.options)
    } catch (ignored: Exception) {
        // CookieManager.getInstance throwing is taken to mean the in-app WebView cannot be used,
        // so a toast is shown instead.
        val isCookieInitialized = try {
            CookieManager.getInstance()
            true
        } catch (e: Exception) {
            false
        }

        if (isCookieInitialized) {
            // The WebView screen receives the raw url string under the "webViewUri" extra, not the
            // parsed Uri.
            startActivity(
                Intent(this, WebViewActivity::class.java).putExtra("webViewUri", url)
            )
        } else {
            Toast.makeText(this, getString(R.string.error_action_not_supported), Toast.LENGTH_SHORT)
                .show()
        }
    }
}
