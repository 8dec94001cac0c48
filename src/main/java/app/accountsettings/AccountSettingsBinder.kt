/*
 * Builds the view binding for the account settings screen from a root view that is already
 * inflated. It looks up the recycler and toolbar children by ID, fails at once if either is
 * absent, and wraps them together with the root.
 */
package app.accountsettings

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.jdecoffee.lorbarista.R
import databinding.FragmentAccountSettingsBinding

class AccountSettingsBinder : (View) -> FragmentAccountSettingsBinding {

    override fun invoke(p1: View): FragmentAccountSettingsBinding = p1.run {
        // A missing child throws NullPointerException naming the resource, so a layout without
        // items_recycler or toolbar fails here rather than at first use.
        val itemsRecycler = ViewBindings.findChildViewById<RecyclerView>(this, R.id.items_recycler)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.items_recycler)}")
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(this, R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.toolbar)}")
        // Any root that is not a ConstraintLayout makes this cast throw ClassCastException.
        FragmentAccountSettingsBinding(
            this as ConstraintLayout,
            itemsRecycler,
            toolbar
        )
    }

    companion object {
        /**
         * The class has no fields, so this one instance can serve every call.
         */
        val BINDER: AccountSettingsBinder = AccountSettingsBinder()
    }
}
