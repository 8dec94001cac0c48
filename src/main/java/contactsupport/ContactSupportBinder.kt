/*
 * Binds the contact-support fragment layout by looking up its required views and wrapping them in
 * FragmentContactSupportBinding. If a required view is missing, it throws NullPointerException
 * naming the missing resource.
 */
package contactsupport

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.taltevio.jde.samba.ui.components.RalviTecActionCellGroup
import com.jdecoffee.lorbarista.R
import databinding.FragmentContactSupportBinding

internal object ContactSupportBinder : (View) -> FragmentContactSupportBinding {
    override fun invoke(root: View): FragmentContactSupportBinding {
        val actionCellsGroup = root.findViewById<RalviTecActionCellGroup>(R.id.actionCellsGroup)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.actionCellsGroup)}")
        // The subtitle must exist, but the binding does not keep it, so only its presence is
        // checked.
        root.findViewById<MaterialTextView>(R.id.subtitle)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.subtitle)}")
        val toolbar = root.findViewById<MaterialToolbar>(R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.toolbar)}")
        // The cast requires the layout root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        return FragmentContactSupportBinding(root as ConstraintLayout, actionCellsGroup, toolbar)
    }
}
