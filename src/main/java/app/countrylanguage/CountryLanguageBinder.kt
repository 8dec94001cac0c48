/*
 * Turns a LayoutInflater into the selection screen's binding by inflating the layout unattached
 * and wrapping its root container.
 */
package app.countrylanguage

import android.view.LayoutInflater
import androidx.fragment.app.FragmentContainerView
import app.binding.ActivityCountryAndLanguageSelectionBinding
import com.jdecoffee.lorbarista.R

/** Inflates the country and language selection layout into its ActivityCountryAndLanguageSelectionBinding. */
object CountryLanguageBinder : (LayoutInflater) -> ActivityCountryAndLanguageSelectionBinding {
    override fun invoke(inflater: LayoutInflater): ActivityCountryAndLanguageSelectionBinding {
        // With a null parent and attachToRoot false the layout root comes back detached, and the
        // cast below throws ClassCastException unless that root is a FragmentContainerView.
        val inflatedContainer = inflater.inflate(R.layout.activity_country_and_language_selection, null, false)
            ?: throw NullPointerException("rootView")
        return ActivityCountryAndLanguageSelectionBinding(
            0,
            inflatedContainer as FragmentContainerView
        )
    }
}
