package app.onboarding4

import kotlinx.coroutines.CoroutineScope
import r1.g3_2
import kotlin.Unit

/** Drives the sheet state from the current [ConnectionState]. */
class RouteStateCoroutine(
    val route: ConnectionState,
    val sheetState: g3_2,
    completion: dq.e_2,
) : fq.j_2(2, completion), mq.n_2 {
    var label = 0

    override fun create(value: Any?, completion: dq.e_2): dq.e_2 =
        RouteStateCoroutine(route, sheetState, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as CoroutineScope, p2 as dq.e_2) as RouteStateCoroutine).invokeSuspend(Unit)

    /**
     * Label 0 starts the sheet call; labels 1 and 2 only resume after the suspended call.
     * Connecting and idle routes use the e call, pairing routes use the b call, and any other
     * route leaves the sheet as is.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspend = eq.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                oo.a_2.A(result)
                if (route is ConnectingState || route == IdleState) {
                    label = 1
                    if (sheetState.e(this) == suspend) return suspend
                } else if (route is PairingState) {
                    label = 2
                    if (sheetState.b(this) == suspend) return suspend
                }
            }
            1, 2 -> oo.a_2.A(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
