/*
 * Binds the account settings result layout's root view to its binding by finding the illustration
 * and the OK button by ID. Each lookup throws a NullPointerException that names the missing
 * resource, so a layout without either view fails when it is bound rather than later.
 */
package app.accountsettings2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import app.binding.FragmentAccountSettingsResultBinding
import com.taltevio.jde.samba.ui.components.DescriptiveIllustrationView
import com.jdecoffee.lorbarista.R

object AccountSettingsResultBinder : (View) -> FragmentAccountSettingsResultBinding {
  override fun invoke(view: View): FragmentAccountSettingsResultBinding {
    val descriptiveIllustration = view.findViewById<DescriptiveIllustrationView?>(R.id.descriptiveIllustration)
    if (descriptiveIllustration == null) {
      val resourceName = view.resources.getResourceName(R.id.descriptiveIllustration)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    val okButton = view.findViewById<MaterialButton?>(R.id.okButton)
    if (okButton == null) {
      val resourceName = view.resources.getResourceName(R.id.okButton)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    // The root must be a ConstraintLayout; any other root makes this cast throw a
    // ClassCastException.
    return FragmentAccountSettingsResultBinding(view as ConstraintLayout, okButton, descriptiveIllustration)
  }
}
