/*
 * Builds a FragmentWelcomeBinding from an inflated fragment view. It looks up the get-started
 * button and the welcome message container through ViewLookup and casts the root view to
 * ConstraintLayout. If either child is not found, it throws NullPointerException naming the
 * missing resource ID.
 */
package app.login

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FragmentWelcomeBinding
import com.google.android.material.button.MaterialButton
import com.taltevio.jde.samba.ui.components.DescriptiveIllustrationView
import com.jdecoffee.lorbarista.R
import viewutil.ViewLookup

val binder: (View) -> FragmentWelcomeBinding = { view ->
    val getStartedButton = ViewLookup.findChild(R.id.getStartedButton, view) as MaterialButton? ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.getStartedButton)}")

    val welcomeMessageContainer = ViewLookup.findChild(R.id.welcomeMessageContainer, view) as DescriptiveIllustrationView? ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.welcomeMessageContainer)}")

    FragmentWelcomeBinding(view as ConstraintLayout, getStartedButton, welcomeMessageContainer)
}
