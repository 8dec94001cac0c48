/*
 * Connects to one BLE device through viewModel.connectToDevice in a two-state coroutine, with the
 * same steps as ConnectBleDeviceCoroutine: start at label 0, suspend or finish, then complete with
 * Unit.
 */
package app.onboarding4

import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

/** Connects to the given BLE device through the view model. */
class ResumeBleDeviceCoroutine(
    val viewModel: OnboardingViewModel,
    val device: UiBleDevice,
    completion: dq.e_2,
) : fq.j_2(2, completion), mq.n_2 {
    var label = 0

    override fun create(value: Any?, completion: dq.e_2): dq.e_2 =
        ResumeBleDeviceCoroutine(viewModel, device, completion)

    /**
     * The CoroutineScope argument is only cast, not used; the device and view model come from the
     * captured fields.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as CoroutineScope, p2 as dq.e_2) as ResumeBleDeviceCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspend = eq.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                oo.a_2.A(result)
                label = 1
                if (viewModel.connectToDevice(device, this) == suspend) return suspend
            }
            1 -> oo.a_2.A(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
