package app.intro

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import aq.g0_2
import app.binding.PagerBinding
import com.taltevio.jde.samba.ui.screens.intro.IntroFragment
import com.jdecoffee.lorbarista.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl

// IntroViewFactory's kinds 1-3, set aside unchanged outside the build: they call kotlinx.coroutines'
// internal members under their compiled short names (copies of library code).

/**
 * Three-argument callback selected by [kind]: kind 0 inflates the intro fragment layout
 * for the hosting fragment, the other kinds forward to coroutine callbacks of [target].
 */
class IntroViewFactory(private val target: Any, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (kind) {
            0 -> {
                val inflater = first as LayoutInflater
                val inflatedContainer = inflater.inflate(R.layout.fragment_intro, null, false)
                // A missing viewPager fails fast, with its resource name in the message, before
                // the binding is built.
                val viewPager = g0_2.m(R.id.viewPager, inflatedContainer) as ViewPager2?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + inflatedContainer.getResources().getResourceName(R.id.viewPager)
                    )
                // The layout root must be a LinearLayout, or this cast throws.
                val binding =
                    PagerBinding(inflatedContainer as LinearLayout, viewPager)
                viewPager.isUserInputEnabled = true
                // The value 0 is ViewPager2's horizontal orientation constant.
                viewPager.orientation = 0 // Horizontal
                // Kind 0 requires target to be an IntroFragment, because the pager adapter is
                // created with it as host.
                val host = target as IntroFragment
                viewPager.adapter = IntroPagerAdapter(host, 0)
                return binding;
            }
            // Each branch casts its arguments to the types its callee expects. Passing the wrong
            // shape for a kind throws ClassCastException.
            1 -> return CancellableContinuationImpl.a(
                target as (Throwable) -> Unit,
                first as Throwable,
                second,
                third as CoroutineContext
            )
            2 -> return MutexImpl.c(target as MutexImpl, first as SelectInstance<*>, second, third)
            else -> return SemaphoreAndMutexImpl.a(
                target as SemaphoreAndMutexImpl,
                first as Throwable,
                second as Unit,
                third as CoroutineContext
            )
        }
    }
}
