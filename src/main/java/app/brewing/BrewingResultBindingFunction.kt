/*
 * Turns an already inflated result-screen view into its generated view binding, as a function
 * object.
 */
package app.brewing

import android.view.View
import com.taltevio.jde.samba.databinding.FragmentBrewingResultBinding

object BrewingResultBindingFunction : (View) -> FragmentBrewingResultBinding {
    override fun invoke(view: View): FragmentBrewingResultBinding = FragmentBrewingResultBinding.bind(view)
}
