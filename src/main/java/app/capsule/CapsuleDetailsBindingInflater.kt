/*
 * Turns a LayoutInflater into an ActivityCapsuleDetailsBinding, exposed through the shared
 * INSTANCE as a one-argument function reference that can stand wherever such a function is
 * expected.
 */
package app.capsule

import android.view.LayoutInflater
import androidx.fragment.app.FragmentContainerView
import app.binding.ActivityCapsuleDetailsBinding
import com.jdecoffee.lorbarista.R
import kotlin.jvm.internal.FunctionReferenceImpl

class CapsuleDetailsBindingInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    (Any) -> Any? {

    override fun invoke(p: Any): Any? {
        // Inflates the capsule details activity layout and wraps its root view.
        @Suppress("UNCHECKED_CAST")
        val inflater = p as LayoutInflater
        // With a null parent and attachToRoot false, the inflated root comes back unattached and
        // its XML layout parameters are not applied.
        val view = inflater.inflate(R.layout.activity_capsule_details, null, false)
            ?: throw NullPointerException("rootView")
        @Suppress("UNCHECKED_CAST")
        val rootView = view as FragmentContainerView
        return ActivityCapsuleDetailsBinding(rootView, 0)
    }

    companion object {
        @JvmField
        val INSTANCE = CapsuleDetailsBindingInflater(
            1,
            ActivityCapsuleDetailsBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;)Lcom/taltevio/jde/samba/databinding/ActivityCapsuleDetailsBinding;",
            0,
        )
    }
}
