/*
 * Dispatches on an integer id to one of many small producers, each of which casts the captured
 * instance to the type that id expects; a mismatched instance throws ClassCastException.
 */
package app.ralvitec.ui

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.lifecycle.o1_2
import app.brewing.BrewingResultArgumentsProvider
import app.ixrelix.IxreLixFragment
import com.taltevio.jde.samba.ui.screens.brewingflow.progress.BrewingProgressFragment
import com.taltevio.jde.samba.ui.screens.brewingflow.safety.IxreFenFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.RalviTecFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.cleanyourmachine.CleanYourMachineFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.contactsupport.ContactSupportFragment
import e3.v2_2
import inspiration.specialrecipes.SpecialRecipesFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Shared body of several small producer lambdas; [id] selects which one runs on [instance].
 */
class RalviTecLambda(private val instance: Any, private val id: Int) : () -> Any? {

    /**
     * Ids 0, 2, 4, 6, 10, 12 and 17 return the instance itself as a fragment. Ids 1, 3, 5, 7, 11,
     * 13 and every unlisted id call a nested RalviTecLambda and cast its result to o1_2, so they
     * chain through a second instance.
     */
    override fun invoke() = when (id) {
        0 -> (instance as RalviTecFragment)
        1 -> (instance as RalviTecLambda).invoke() as o1_2
        2 -> (instance as BrewingProgressFragment)
        3 -> (instance as RalviTecLambda).invoke() as o1_2
        4 -> (instance as IxreLixFragment)
        5 -> (instance as RalviTecLambda).invoke() as o1_2
        6 -> (instance as CleanYourMachineFragment)
        7 -> (instance as RalviTecLambda).invoke() as o1_2
        8 -> {
            with(instance as ComposeViewAdapter) {
                (getChildAt(0) as ComposeView).getChildAt(0)
                    .also { if (it is v2_2) AndroidComposeView.j((it as AndroidComposeView).root) }
                // The lock on d2.q_2.b guards only the check, and d2.q_2.a() runs after the lock
                // is released; the branch yields Unit.
                synchronized(d2.q_2.b) { d2.q_2.i.get().h?.h() == true }
                    .also { if (it) d2.q_2.a() }
            }
            Unit
        }
        9 -> (instance as BrewingResultArgumentsProvider).invoke() as o1_2
        10 -> (instance as SpecialRecipesFragment)
        11 -> (instance as RalviTecLambda).invoke() as o1_2
        12 -> (instance as ContactSupportFragment)
        13 -> (instance as RalviTecLambda).invoke() as o1_2
        14 -> z0.d_2.i((instance as CoroutineScope).coroutineContext)
        // Stores the result in j, using 0L when i is null; the branch yields Unit.
        15 -> (instance as z0.d1_2).run { j = i?.g() ?: 0L }
        16 -> (instance as z3.q_2).run {
            // Takes the largest Long over a() of the values in a, b, c and e and c() of the values
            // in d, with 0L for any empty group. For example, 5 from a and 7 from d yield 7, and
            // all maps empty yield 0.
            maxOf(
                a.values.plus(b.values).plus(c.values).plus(e.values)
                    .maxOfOrNull { it.a() } ?: 0L,
                d.values.maxOfOrNull { it.c() } ?: 0L
            )
        }
        17 -> (instance as IxreFenFragment)
        else -> (instance as RalviTecLambda).invoke() as o1_2
    }
}
