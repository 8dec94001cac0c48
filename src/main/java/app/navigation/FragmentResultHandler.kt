package app.navigation

import app.capsules.ui.InspirationFragment2
import app.capsules.ui.selectCapsule
import app.ixrelix.IxreLixFragment
import com.taltevio.jde.samba.domain.recommendations.models.Capsule

// The kinds whose classes can't compile yet stand aside, unchanged, in FragmentResultHandlerScreenRoles.kt
// (outside the build) and rejoin this `when` when their classes join.
class FragmentResultHandler(private val target: Any?, private val kind: Int) : Function2<Any?, Any?, Any> {
    /**
     * kind picks the branch and fixes the runtime types of target, o and o1; a mismatched pair
     * throws ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?): Any = when (kind) {
        8 -> {
            val booleanValue = o as Boolean
            val capsule = o1 as Capsule
            val r = (target as InspirationFragment2).navigator
            r.launchJob(r.exceptionHandler) { r.selectCapsule(booleanValue, capsule) }
            Unit
        }
        9 -> {
            val capsule = o1 as Capsule
            val r = (target as IxreLixFragment).viewModel
            r.removeFavourite(capsule)
            Unit
        }
        // Drink details' capsule like button: a favourite capsule leaves the favourites, any other joins them.
        5 -> {
            val capsule = o1 as Capsule
            val r = (target as com.taltevio.jde.samba.ui.screens.cylelio.CyleLioFragment).navigator
            r.launchJob(r.launchContext) { app.cylelio.CapsuleToggleAction(o as Boolean, r, capsule).run() }
            Unit
        }
        // The preparation instructions were seen: the schedule screen marks them so and goes on.
        6 -> {
            val f0 = (target as com.taltevio.jde.samba.ui.screens.renvanex.RenvaNexFragment).navigator
            f0.launchJob(f0.exceptionHandler, app.renvanex.LoadDataCoroutine(f0))
            Unit
        }
        else -> error("kind $kind stands aside in FragmentResultHandlerScreenRoles.kt")
    }
}
