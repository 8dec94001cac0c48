/*
 * Binds an inflated success-screen view to its generated binding, with one shared instance exposed
 * as a static field.
 */
package app.hilt.fragment

import android.view.View
import com.taltevio.jde.samba.databinding.FragmentCreateMemberProfileSuccessBinding

class SuccessViewBinder : (View) -> FragmentCreateMemberProfileSuccessBinding {
    override fun invoke(view: View) = FragmentCreateMemberProfileSuccessBinding.bind(view)

    companion object {
        @JvmField
        val binder = SuccessViewBinder()
    }
}
