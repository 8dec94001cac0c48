/*
 * Exposes FragmentBrewingProgressBinding.bind as a one-argument function object, so callers pass a
 * View and get the binding back. The companion holds one shared instance.
 */
package app.renrovex

import android.view.View
import app.binding.FragmentBrewingProgressBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Binding function for [FragmentBrewingProgressBinding.bind].
 */
class BrewingProgressBindFunction : FunctionReferenceImpl(
    1,
    FragmentBrewingProgressBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/taltevio/jde/samba/databinding/FragmentBrewingProgressBinding;",
    0
), (Any?) -> Any? {
    /**
     * A non-View argument throws ClassCastException before bind runs.
     */
    override fun invoke(p1: Any?): Any = FragmentBrewingProgressBinding.bind((p1 as View))

    companion object {
        @JvmField
        val bindFunction = BrewingProgressBindFunction()
    }
}
