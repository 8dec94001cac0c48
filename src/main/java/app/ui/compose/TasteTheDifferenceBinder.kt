/*
 * Binds the taste-the-difference fragment's root view to its binding object. invoke looks up the
 * compose view, the drink layout and the toolbar in order, wraps the drink layout in its own
 * binding, and builds FragmentTasteTheDifferenceBinding. The shared bindFunction instance can be
 * passed wherever a one-argument bind function is expected.
 */
package app.ui.compose

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DrinkLayoutBinding
import app.binding.FragmentTasteTheDifferenceBinding
import com.google.android.material.appbar.MaterialToolbar
import com.jdecoffee.lorbarista.R
import kotlin.jvm.internal.FunctionReferenceImpl
import util.ViewLookup

/**
 * The FunctionReferenceImpl arguments describe a function reference: arity, owning class, function
 * name, JVM signature and flags.
 */
class TasteTheDifferenceBinder(i: Int, c: Class<*>?, s: String?, s1: String?, i1: Int) :
    FunctionReferenceImpl(i, c, s, s1, i1), (Any?) -> Any? {
    override fun invoke(o: Any?): FragmentTasteTheDifferenceBinding {
        val view = o as View
        // i always holds the ID of the view currently being looked up, so if a lookup fails, the
        // error below names exactly that view.
        var i = R.id.bottomNavControls
        val composeView = ViewLookup.findChildView(i, view) as ComposeView?
        if (composeView != null) {
            i = R.id.tasteTheDifference

            val drinkLayoutBinding: View? = ViewLookup.findChildView(i, view)
            if (drinkLayoutBinding != null) {

                // The drink layout view is wrapped in its own binding before the outer binding is
                // built, which needs that nested binding.
                val drinkLayoutBinding1 = DrinkLayoutBinding.bindBuyMachine(drinkLayoutBinding)

                i = R.id.toolbar
                val toolbar = ViewLookup.findChildView(i, view) as MaterialToolbar?
                if (toolbar != null) {
                    // The root must be a ConstraintLayout; any other root type throws
                    // ClassCastException instead of the missing-view error.
                    return FragmentTasteTheDifferenceBinding(
                        (view as ConstraintLayout), composeView, drinkLayoutBinding1,
                        toolbar,

                        )
                }
            }
        }
        // Reached only when a lookup returned null: if bottomNavControls is found but
        // tasteTheDifference is not, i is tasteTheDifference and the message names it.
        val resourceName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }


    companion object {
        @JvmField
        val bindFunction = TasteTheDifferenceBinder(
            1,
            FragmentTasteTheDifferenceBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/taltevio/jde/samba/databinding/FragmentTasteTheDifferenceBinding;",
            0
        )
    }

}
