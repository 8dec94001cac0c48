/*
 * Exposes FragmentPelleRaBinding::bind as a function value that binds an inflated view.
 */
package pellera

import android.view.View
import com.taltevio.jde.samba.databinding.FragmentPelleRaBinding

object PelleRaBinder {
    val bindFunction: (View) -> FragmentPelleRaBinding =
        FragmentPelleRaBinding::bind
}
