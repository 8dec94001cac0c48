package texts

import android.content.Context
import com.jdecoffee.lorbarista.R

/** The barista mode details' heading. */
fun Context.baristaModeTitle(): CharSequence = getString(R.string.barista_mode_details_title)
