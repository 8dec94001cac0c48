package app.belvitec

import android.view.View
import app.binding.FragmentBelteVoResultBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A reusable reference to the binding's bind(View) with arity 1; the signature string must match
 * that method.
 */
class BelviTecBindingFunction : FunctionReferenceImpl(
    1,
    FragmentBelteVoResultBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/taltevio/jde/samba/databinding/FragmentBelteVoResultBinding;",
    0
), (View) -> FragmentBelteVoResultBinding {
    override fun invoke(p0: View): FragmentBelteVoResultBinding =
        FragmentBelteVoResultBinding.bind(p0)

    companion object {
        // One shared instance, so callers need not allocate a new binding function each time.
        val BIND_FUNCTION =
            BelviTecBindingFunction()
    }
}
