/*
 * Exposes FragmentBelteVoBinding's bind function as a static field for binding an existing view.
 */
package app.beltevo

import android.view.View
import com.taltevio.jde.samba.databinding.FragmentBelteVoBinding

object BelteVoViewBinder {
    @JvmField
    val BINDER: (View) -> FragmentBelteVoBinding = FragmentBelteVoBinding::bind
}
