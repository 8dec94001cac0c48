/*
 * Exposes FragmentBelteVoResultBinding.bind as a function object, so code expecting a (View) ->
 * binding lambda can reuse the single stateless BIND_FUNCTION instance.
 */
package app.belvitec

import android.view.View
import app.binding.FragmentBelteVoResultBinding

/**
 * A reusable reference to the binding's bind(View).
 */
class BelviTecBindingFunction : (View) -> FragmentBelteVoResultBinding {
    override fun invoke(p0: View): FragmentBelteVoResultBinding =
        FragmentBelteVoResultBinding.bind(p0)

    companion object {
        val BIND_FUNCTION =
            BelviTecBindingFunction()
    }
}
