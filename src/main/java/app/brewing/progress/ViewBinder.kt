/*
 * Binds an inflated brewing-progress view to its generated binding class.
 */
package app.brewing.progress

import android.view.View
import com.taltevio.jde.samba.databinding.FragmentBrewingProgressBinding

internal val brewingProgressBinder: (View) -> FragmentBrewingProgressBinding =
    FragmentBrewingProgressBinding::bind
