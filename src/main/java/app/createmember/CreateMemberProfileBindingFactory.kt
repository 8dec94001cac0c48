/*
 * Turns an inflated create-member-profile view into a FragmentCreateMemberProfileBinding by
 * looking up each child by ID in a fixed order. The factory is a plain function object, so it can
 * be passed wherever a (View) -> binding is expected. It fails fast on the first missing ID,
 * naming its resource. The companion keeps one shared instance, which is enough because the
 * factory has no fields.
 */
package app.createmember

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FragmentCreateMemberProfileBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.taltevio.jde.samba.ui.components.CheckBoxCell
import com.taltevio.jde.samba.ui.components.TextInputView
import com.jdecoffee.lorbarista.R
import androidx.viewbinding.ViewBindings

class CreateMemberProfileBindingFactory : (View) -> FragmentCreateMemberProfileBinding {
    override fun invoke(view: View): FragmentCreateMemberProfileBinding {
        val rootView = view

        // Each lookup casts to a nullable view type. A view that exists but has another type
        // raises ClassCastException here, not the NullPointerException below.
        val id = R.id.analyticsCheckbox
        val analyticsCheckbox = ViewBindings.findChildViewById<View>(rootView, id) as CheckBoxCell?
        if( analyticsCheckbox == null) throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        val id1 = R.id.pelleRaButton
        val pelleRaButton = ViewBindings.findChildViewById<View>(rootView, id1) as MaterialButton?
        if( pelleRaButton == null) throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id1))
        val id2 = R.id.analyticsLabel
        val analyticsLabel = ViewBindings.findChildViewById<View>(rootView, id2) as MaterialTextView?
        if( analyticsLabel == null) throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id2))
        val id3 = R.id.createButton
        val createButton = ViewBindings.findChildViewById<View>(rootView, id3) as MaterialButton?
        if( createButton == null) throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id3))
        val id4 = R.id.description
        val description = ViewBindings.findChildViewById<View>(rootView, id4) as MaterialTextView?
        if( description == null) throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id4))
        val id5 = R.id.nameInput
        val nameInput = ViewBindings.findChildViewById<View>(rootView, id5) as TextInputView?
        if( nameInput == null) throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id5))
        // The title ID is taken from com.google.firebase.abt.R rather than the app's own R class,
        // so the layout must use that same ID.
        val id6 = com.google.firebase.abt.R.id.title
        val title = ViewBindings.findChildViewById<View>(rootView, id6) as MaterialTextView?
        if( title == null) throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id6))
        val id7 = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<View>(rootView, id7) as MaterialToolbar?
        if( toolbar == null) throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id7))
        // analyticsLabel, description and title must be present or construction throws, even
        // though the binding receives only the root and five views. The root cast throws
        // ClassCastException if the layout's root is not a ConstraintLayout.
        return FragmentCreateMemberProfileBinding(rootView as ConstraintLayout, analyticsCheckbox!!, pelleRaButton!!, createButton!!, nameInput!!,
                toolbar!!)
    }

    companion object {
        /**
         * One stateless instance is shared by every caller.
         */
        val binder = CreateMemberProfileBindingFactory()
    }
}
