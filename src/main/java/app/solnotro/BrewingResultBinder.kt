/*
 * Exposes FragmentBrewingResultBinding.bind as a (View) -> binding function for binding a view
 * that is already inflated.
 */
package app.solnotro

import android.view.View
import app.binding.FragmentBrewingResultBinding

object BrewingResultBinder : (View) -> FragmentBrewingResultBinding {
        override fun invoke(v: View): FragmentBrewingResultBinding {
            return FragmentBrewingResultBinding.bind(v)
        }
    }
