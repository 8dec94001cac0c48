/*
 * Dispatches on caseId to one of five one-argument behaviours, so the companion holds five shared
 * instances of this single class instead of five classes. Cases 0 to 3 cast or call on the
 * argument and return Unit. Any other caseId wraps the argument's Int value in an IntBackedState.
 */
package app.compose.lambda

class ActionLambda(arity: Int, @JvmField val caseId: Int) : kotlin.jvm.internal.Lambda<Any?>(arity), (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? = when (caseId) {
        0 -> {
            (obj as d3.i0_2).a()
            Unit
        }

        1 -> {
            obj as b3.s0_2
            Unit
        }

        2 -> {
            (obj as Number).toLong()
            Unit
        }

        3 -> {
            // Stores k3.f_2.c under the k3.q_2.c key of the receiver.
            val receiver = obj as k3.j_2
            val value = k3.f_2.c
            val key = k3.q_2.c
            key.a(receiver, value)
            Unit
        }

        else -> {
            // For example, createFromInt(7) yields IntBackedState(7); a Long argument is truncated
            // by toInt, and a null or non-Number argument throws ClassCastException.
            val n = (obj as Number).toInt()
            IntBackedState(n)
        }
    }

    companion object {
        @JvmField
        val invokeReceiver = ActionLambda(1, 0)
        @JvmField
        val ignoreScope: ActionLambda = ActionLambda(1, 1)

        @JvmField
        val ignoreNumber = ActionLambda(1, 2)
        
        @JvmField
        val assignProperty = ActionLambda(1, 3)

        @JvmField
        val createFromInt = ActionLambda(1, 4)

    }
}
