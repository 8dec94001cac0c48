/*
 * Builds a FragmentPreparationInstructionsBinding from an inflated root view by finding each
 * required child by id. Lookups run in a fixed order (container, got-it button, the three
 * instruction steps, toolbar), and each one runs only if the one before it found its view. Each
 * step view is wrapped by DrinkLayoutBinding.bindInstructionStep before it goes to the
 * constructor. BINDER exposes this as a function reference with the name bind and its signature,
 * so it can be passed wherever a (View) -> Any? is expected.
 */
package preparation

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.jdecoffee.lorbarista.R
import app.binding.DrinkLayoutBinding
import app.binding.FragmentPreparationInstructionsBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.viewbinding.ViewBindings

class PreparationInstructionsBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags), (View) -> Any? {
    override fun invoke(p0: View): Any? {
        // Tracks the id of the view that is looked up, for the error message
        var id = R.id.container
        // The nullable cast lets a missing view stay null, but it still throws if a view with this
        // id has another type.
        val container = ViewBindings.findChildViewById<View>(p0, R.id.container) as ConstraintLayout?
        if (container != null) {
            id = R.id.gotItButton
            val gotItButton = ViewBindings.findChildViewById<View>(p0, R.id.gotItButton) as MaterialButton?
            if (gotItButton != null) {
                id = R.id.preparation_instruction_one
                val instructionOneView = ViewBindings.findChildViewById<View>(p0, R.id.preparation_instruction_one)
                if (instructionOneView != null) {
                    val instructionOne = DrinkLayoutBinding.bindInstructionStep(instructionOneView)
                    // Step three is looked up before step two, in the same order as the
                    // constructor's arguments.
                    id = R.id.preparation_instruction_three
                    val instructionThreeView = ViewBindings.findChildViewById<View>(p0, R.id.preparation_instruction_three)
                    if (instructionThreeView != null) {
                        val instructionThree = DrinkLayoutBinding.bindInstructionStep(instructionThreeView)
                        id = R.id.preparation_instruction_two
                        val instructionTwoView = ViewBindings.findChildViewById<View>(p0, R.id.preparation_instruction_two)
                        if (instructionTwoView != null) {
                            val instructionTwo = DrinkLayoutBinding.bindInstructionStep(instructionTwoView)
                            id = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<View>(p0, R.id.toolbar) as MaterialToolbar?
                            if (toolbar != null) {
                                // The root itself must be a NestedScrollView; any other root type
                                // throws ClassCastException even when every child was found.
                                return FragmentPreparationInstructionsBinding(
                                    p0 as NestedScrollView,
                                    container,
                                    gotItButton,
                                    instructionOne,
                                    instructionThree,
                                    instructionTwo,
                                    toolbar,
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. id still holds the last id tried: if the button is
        // missing, id is R.id.gotItButton and its resource name goes into the message.
        val resourceName = p0.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField
        val BINDER = PreparationInstructionsBinder(
            1,
            FragmentPreparationInstructionsBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/taltevio/jde/samba/databinding/FragmentPreparationInstructionsBinding;",
            0,
        )
    }
}
