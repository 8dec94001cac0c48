/*
 * Binds the double capsule info fragment's root view to its binding object. invoke finds the
 * explore button and then the toolbar, and builds FragmentDoubleCapsuleInfoBinding from the root
 * LinearLayout and both views. The companion's bindFunction is the shared instance used as a
 * one-argument bind function.
 */
package app.ui.fragment

import android.view.View
import android.widget.LinearLayout
import com.taltevio.jde.samba.databinding.FragmentDoubleCapsuleInfoBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.jdecoffee.lorbarista.R
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.viewbinding.ViewBindings

class DoubleCapsuleInfoBinder(
    i: Int,
    c: Class<*>,
    s: String,
    s1: String,
    i1: Int
) : FunctionReferenceImpl(i, c, s, s1, i1), (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val view = o as View
        // i tracks the ID being looked up, so a failed lookup reports the view that was actually
        // missing.
        var i = R.id.exploreDoubleCapsulesButton

        val button = ViewBindings.findChildViewById<MaterialButton>(view, i)
        if (button != null) {
            i = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, i)
            if (toolbar != null) {
                // The root must be a LinearLayout; another root type throws ClassCastException
                // rather than the missing-view error.
                return FragmentDoubleCapsuleInfoBinding((view as LinearLayout), button, toolbar)
            }
        }

        // Reached only if a lookup returned null; for example, a missing toolbar leaves i at
        // R.id.toolbar, so the message names the toolbar.
        val resourceName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    companion object Companion {

        @JvmField
        val bindFunction = DoubleCapsuleInfoBinder(
            1, FragmentDoubleCapsuleInfoBinding::class.java, "bind",
            "bind(Landroid/view/View;)Lcom/taltevio/jde/samba/databinding/FragmentDoubleCapsuleInfoBinding;", 0
        )

    }

}
