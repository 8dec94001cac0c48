/*
 * Inflates the join-household activity layout and wraps its root in ActivityJoinHouseholdBinding.
 * The single shared inflateFunction instance serves as a one-argument inflate function taking a
 * LayoutInflater.
 */
package app.ui.household

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentContainerView
import app.binding.ActivityJoinHouseholdBinding
import com.jdecoffee.lorbarista.R
import kotlin.jvm.internal.FunctionReferenceImpl

class JoinHouseholdInflater(i: Int, c: Class<*>, s: String, s1: String, i1: Int) :
    FunctionReferenceImpl(i, c, s, s1, i1), (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val inflater = o as LayoutInflater
        // Inflated with no parent and attachToRoot false, so the returned view is the layout's own
        // root, detached until the caller sets it as content.
        val view: View? = inflater.inflate(R.layout.activity_join_household, null, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The layout root must be a FragmentContainerView; any other root type throws
        // ClassCastException.
        val containerView = view as FragmentContainerView
        return ActivityJoinHouseholdBinding(containerView)
    }


    companion object Companion {
        @JvmField
        val inflateFunction = JoinHouseholdInflater(
            1, ActivityJoinHouseholdBinding::class.java, "inflate",
            "inflate(Landroid/view/LayoutInflater;)Lcom/taltevio/jde/samba/databinding/ActivityJoinHouseholdBinding;", 0
        )
    }

}
