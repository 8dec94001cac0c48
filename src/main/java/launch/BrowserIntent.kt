package launch

import android.content.Context
import android.content.Intent
import android.os.Bundle

/** A link's browser launch: the view intent (openUrl sets its data) and the start options handed with it (none). */
class BrowserIntent(val intent: Intent, val options: Bundle?)

/** The intent that shows a link in the device's browser. */
fun buildBrowserIntent(context: Context): BrowserIntent = BrowserIntent(Intent(Intent.ACTION_VIEW), null)
