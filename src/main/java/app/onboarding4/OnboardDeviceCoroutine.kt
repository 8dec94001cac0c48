/*
 * Registers one onboarding device by calling viewModel.deviceRegistry as a two-state coroutine.
 * create copies the captured view model and device into a fresh instance for each start, and
 * invoke begins it with Unit.
 */
package app.onboarding4

import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

/** Passes the device to the view model's device registry. */
class OnboardDeviceCoroutine(
    val viewModel: OnboardingViewModel,
    val deviceCid: OnboardingDevice,
    completion: dq.e_2,
) : fq.j_2(2, completion), mq.n_2 {
    var label = 0

    override fun create(value: Any?, completion: dq.e_2): dq.e_2 =
        OnboardDeviceCoroutine(viewModel, deviceCid, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as CoroutineScope, p2 as dq.e_2) as OnboardDeviceCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspend = eq.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                oo.a_2.A(result)
                label = 1
                // Setting the label first means a suspended registry call resumes in the label 1
                // branch, which hands the result to oo.a_2.A and ends without calling the registry
                // again.
                if (viewModel.deviceRegistry.invoke(deviceCid, this) == suspend) return suspend
            }
            1 -> oo.a_2.A(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
