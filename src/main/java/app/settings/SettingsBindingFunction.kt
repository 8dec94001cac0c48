/*
 * Binds the settings screen's layout. invoke looks up the recycler and the toolbar under the given
 * root view and wraps the root and both views in a FragmentSettingsBinding.
 */
package app.settings

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.jdecoffee.lorbarista.R
import databinding.FragmentSettingsBinding

object SettingsBindingFunction : (View) -> FragmentSettingsBinding {
    override fun invoke(view: View): FragmentSettingsBinding {
        // id is a var so that the error below names the view that was missing: the recycler if it
        // is absent, otherwise the toolbar.
        var id = R.id.settings_recycler
        val settingsRecycler = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
        if (settingsRecycler != null) {
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, id) as MaterialToolbar?
            if (toolbar != null) {
                // The root must be a ConstraintLayout, or the cast throws ClassCastException.
                return FragmentSettingsBinding(view as ConstraintLayout, settingsRecycler, toolbar)
            }
        }
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
}
