/*
 * Gives one shared function instance that turns the profile screen's root view into its view
 * binding.
 */
package ui.profile

import android.view.View
import com.taltevio.jde.samba.databinding.FragmentEditProfileBinding

/** Binds an inflated view to [FragmentEditProfileBinding]. */
internal object ProfileBindingFunction : (View) -> FragmentEditProfileBinding {
    override fun invoke(view: View): FragmentEditProfileBinding {
        return FragmentEditProfileBinding.bind(view)
    }
}
