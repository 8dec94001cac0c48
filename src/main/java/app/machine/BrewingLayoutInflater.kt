/*
 * Inflates the brewing activity layout with no parent and builds the binding from it, using the
 * root FragmentContainerView both as root and as the fragment container.
 */
package app.machine

import android.view.LayoutInflater
import androidx.fragment.app.FragmentContainerView
import app.binding.ActivityBrewingBinding
import com.jdecoffee.lorbarista.R

internal object BrewingLayoutInflater : (LayoutInflater) -> ActivityBrewingBinding {
    override fun invoke(inflater: LayoutInflater): ActivityBrewingBinding {
        val view = inflater.inflate(R.layout.activity_brewing, null, false)
            ?: throw NullPointerException("rootView")
        val root = view as FragmentContainerView
        return ActivityBrewingBinding(root, root)
    }
}
