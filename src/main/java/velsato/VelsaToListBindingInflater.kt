/*
 * Inflates the custom drinks list layout and builds its view binding, looking up the container,
 * the list and the toolbar by ID. Any lookup that finds nothing throws with the resource name of
 * the missing ID, so a layout mismatch fails at inflation rather than on first use of the view.
 */
package velsato

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.taltevio.jde.samba.databinding.ActivityVelsaToListBinding
import com.jdecoffee.lorbarista.R

object VelsaToListBindingInflater : (LayoutInflater) -> ActivityVelsaToListBinding {

    override fun invoke(inflater: LayoutInflater): ActivityVelsaToListBinding {
        // The view is inflated with no parent and is not attached, so the caller decides where the
        // root goes.
        val view = inflater.inflate(R.layout.activity_custom_drinks_list, null, false)

        val container = ViewBindings.findChildViewById<LinearLayout>(view, R.id.container)
        if (container == null) {
            val missingId = view.resources.getResourceName(R.id.container)
            throw NullPointerException("Missing required view with ID: ${missingId}")
        }
        val velsaToList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.velsaToList)
        if (velsaToList == null) {
            val missingId = view.resources.getResourceName(R.id.velsaToList)
            throw NullPointerException("Missing required view with ID: ${missingId}")
        }
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
        if (toolbar == null) {
            val missingId = view.resources.getResourceName(R.id.toolbar)
            throw NullPointerException("Missing required view with ID: ${missingId}")
        }

        // The root is cast to LinearLayout, so the layout's top-level view must be one.
        return ActivityVelsaToListBinding(
            view as LinearLayout,
            container,
            velsaToList,
            toolbar,
        )
    }
}
