package app.device2

import com.taltevio.jde.samba.domain.drink.models.AbstractDrink

// The cases whose classes can't compile yet stand aside, unchanged, in ActionHandlerScreenRoles.kt (outside the
// build) and rejoin this `when` when their classes join.
class ActionHandler(
    private val target: Any?,
    private val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (caseIndex) {
            8 -> (input as AbstractDrink).idLink == (target as AbstractDrink).idLink

            else -> error("case $caseIndex stands aside in ActionHandlerScreenRoles.kt")
        }
    }
}
