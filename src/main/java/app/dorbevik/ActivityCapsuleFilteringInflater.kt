/*
 * Works as a one-argument function that inflates the capsule filtering activity layout from a
 * LayoutInflater and wraps its root in ActivityCapsuleFilteringBinding. A null root raises
 * NullPointerException.
 */
package app.dorbevik

import android.view.LayoutInflater
import androidx.fragment.app.FragmentContainerView
import app.binding.ActivityCapsuleFilteringBinding
import com.jdecoffee.lorbarista.R
import kotlin.jvm.internal.FunctionReferenceImpl

object ActivityCapsuleFilteringInflater : FunctionReferenceImpl(
    1,
    ActivityCapsuleFilteringBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;)Lcom/taltevio/jde/samba/databinding/ActivityCapsuleFilteringBinding;",
    0
), (Any?) -> Any? {

    override fun invoke(o: Any?): Any {
        val inflater = o as LayoutInflater
        val view = inflater.inflate(R.layout.activity_capsule_filtering, null, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The root must be a FragmentContainerView, or the cast throws ClassCastException.
        return ActivityCapsuleFilteringBinding(view as FragmentContainerView, 0)
    }
}
