/*
 * Inflates the drink-details layout without a parent and wraps its root FragmentContainerView in a
 * binding; one shared instance lives in the companion.
 */
package app.cylelio

import android.view.LayoutInflater
import androidx.fragment.app.FragmentContainerView
import app.binding.SettingsActionCardBinding
import com.jdecoffee.lorbarista.R

internal class CyleLioInflater : (LayoutInflater) -> SettingsActionCardBinding {
    override fun invoke(inflater: LayoutInflater): SettingsActionCardBinding {
        // A null root fails here with a message naming rootView.
        val view = inflater.inflate(R.layout.activity_drink_details, null, false)
            ?: throw NullPointerException("rootView")
        return SettingsActionCardBinding(view as FragmentContainerView, 0)
    }

    companion object {
        val INSTANCE_INFLATER = CyleLioInflater()
    }
}
