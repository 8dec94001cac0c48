package activitybinding

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import layout.LayoutHolder

/**
 * An activity's layout from its view binding: the binding is inflated with the activity's inflater
 * on first use (screens may reach it before onCreate), and attach sets its root as the content view
 * and hands it to onAttach.
 */
class ActivityViewBinding<B : ViewBinding>(
    private val activity: ComponentActivity,
    private val inflate: (LayoutInflater) -> B,
    private val onAttach: (B) -> Unit,
) : LayoutHolder {

    val binding: B by lazy(LazyThreadSafetyMode.NONE) { inflate(activity.layoutInflater) }

    override fun attach() {
        activity.setContentView(binding.root)
        onAttach(binding)
    }
}

/** The BaseActivity layout of a screen built from the binding that inflate creates. */
fun <B : ViewBinding> ComponentActivity.activityViewBinding(
    inflate: (LayoutInflater) -> B,
    onAttach: (B) -> Unit,
): ActivityViewBinding<B> = ActivityViewBinding(this, inflate, onAttach)
