package app.intro

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBindings
import app.binding.PagerBinding
import com.taltevio.jde.samba.ui.screens.intro.IntroFragment
import com.jdecoffee.lorbarista.R

/**
 * Three-argument callback selected by [kind]: kind 0 inflates the intro fragment layout
 * for the hosting fragment. The other kinds (copies of kotlinx.coroutines' internal callbacks
 * of [target]) stand aside in IntroViewFactoryLibraryRoles.kt, outside the build.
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
                val viewPager = ViewBindings.findChildViewById<ViewPager2>(inflatedContainer, R.id.viewPager)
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
            else -> error("IntroViewFactory kind $kind stands aside in IntroViewFactoryLibraryRoles.kt")
        }
    }
}
