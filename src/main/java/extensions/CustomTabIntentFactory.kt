package extensions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Browser

/**
 * The Custom Tabs intent of a page the app opens in the browser's tab (androidx.browser is not
 * served): a VIEW intent carrying the protocol's session extra, which a browser that supports
 * Custom Tabs reads to show the page in a tab over the app; first is the intent (its data is set
 * by the caller), second the start options (none).
 */
object CustomTabIntentFactory {

    fun create(context: Context): Pair<Intent, Bundle?> {
        val intent = Intent(Intent.ACTION_VIEW)
            .putExtras(Bundle().apply { putBinder("android.support.customtabs.extra.SESSION", null) })
            .putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
        return intent to null
    }
}
