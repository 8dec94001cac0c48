/*
 * Exposes the generated binding's bind function as a reusable View-to-binding lambda.
 */
package app.renvanex

import android.view.View
import com.taltevio.jde.samba.databinding.FragmentRenvaNexBinding

object RenvaNexBinder {
    val BINDER: (View) -> FragmentRenvaNexBinding = FragmentRenvaNexBinding::bind
}
