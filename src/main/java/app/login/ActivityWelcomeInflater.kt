/*
 * Inflates the welcome activity layout with no parent and wraps its root, cast to
 * FragmentContainerView, in ActivityWelcomeBinding. A null inflation result throws.
 */
package app.login

import android.view.LayoutInflater
import androidx.fragment.app.FragmentContainerView
import app.binding.ActivityWelcomeBinding
import com.jdecoffee.lorbarista.R

val inflater: (LayoutInflater) -> ActivityWelcomeBinding = { layoutInflater ->
    val view = layoutInflater.inflate(R.layout.activity_welcome, null, false)
            ?: throw NullPointerException("rootView")

    ActivityWelcomeBinding(view as FragmentContainerView)
}
