/*
 * Inflates the home activity's binding from a layout inflater.
 */
package app.marker

import android.view.LayoutInflater
import databinding.ActivityHomeBinding

internal val HomeBindingInflater: (inflater: LayoutInflater) -> ActivityHomeBinding =
    ActivityHomeBinding::inflate
