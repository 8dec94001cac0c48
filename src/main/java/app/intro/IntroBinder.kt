/*
 * Turns a LayoutInflater into the intro screen's binding: the layout is inflated without a parent,
 * and its root container becomes the binding's only view.
 */
package app.intro

import android.view.LayoutInflater
import androidx.fragment.app.FragmentContainerView
import app.binding.ActivityIntroBinding
import com.jdecoffee.lorbarista.R

/** Inflates the intro activity layout into its ActivityIntroBinding. */
object IntroBinder : (LayoutInflater) -> ActivityIntroBinding {
    override fun invoke(inflater: LayoutInflater): ActivityIntroBinding {
        val inflatedContainer = inflater.inflate(R.layout.activity_intro, null, false)
            ?: throw NullPointerException("rootView")
        // The root must be a FragmentContainerView, or the cast throws ClassCastException.
        return ActivityIntroBinding(
            inflatedContainer as FragmentContainerView
        )
    }
}
