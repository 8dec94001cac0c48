package app.sort

import android.content.Intent
import app.core.Callback
import com.taltevio.jde.samba.ui.screens.intro.IntroFragment
import com.taltevio.jde.samba.ui.screens.landing.LandingActivity
import com.taltevio.jde.samba.ui.screens.welcome.WelcomeActivity
import intro.IntroCancelled
import intro.IntroEvent
import intro.IntroFinished

/**
 * Callback shared by many listener interfaces; [kind] selects the behaviour and [target] is its receiver.
 * Kind 6 hands the intro screen's events on. The other kinds stand outside the build, in
 * CallbackAdapterScreenRoles.kt (until their screens join) and CallbackAdapterLibraryRoles.kt (library code).
 */
class CallbackAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : Callback {

    override fun invoke(event: Any?) {
        when (kind) {
            6 -> {
                val fragment = target as IntroFragment
                when (event as IntroEvent) {
                    is IntroFinished -> {
                        val extras = fragment.requireActivity().intent.extras
                        // Missing extras or a false flag lead to the landing screen. Both paths
                        // finish the current activity afterwards.
                        if (extras != null && extras.getBoolean("keyIsLoggedInUser")) {
                            val context = fragment.requireContext()
                            val intent = Intent(context, WelcomeActivity::class.java)
                            // New task, clearing the back stack.
                            intent.addFlags(268468224)
                            fragment.startActivity(intent)
                        } else {
                            val context = fragment.requireContext()
                            val intent = LandingActivity.newIntent(context, null)
                            intent.addFlags(268468224)
                            fragment.startActivity(intent)
                        }
                        fragment.requireActivity().finish()
                    }
                    is IntroCancelled -> fragment.requireActivity().finish()
                }
            }
        }
    }
}
