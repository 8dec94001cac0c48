/*
 * Merges a device-state stream and a device-error stream into one observable that emits a
 * combination of the latest value from each side. Each source passes through SwitchMapObservable
 * and then MappedObservable, and is prefixed with its own empty wrapper so combineLatest has a
 * value from both sides straight away. DeviceObservableFunctions.COMBINER builds every emitted
 * item, and each subscriber is attached to that shared chain through ObserverAdapter.
 */
package app.remote.observe

import adapters.ObserverAdapter
import com.philips.cl.daconnect.device_control.model.DeviceState
import com.philips.cl.daconnect.device_control.model.DeviceStateError
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import observable.MappedObservable
import observable.SwitchMapObservable
import transforms.WrapperTransform

class DeviceObservable(
    deviceStateObservable: Observable<DeviceState>,
    deviceErrorObservable: Observable<DeviceStateError>
) : Observable<Any>() {
    /**
     * Empty wrappers with index 0 and no payload; each one is the first item of its side of the
     * combination.
     */
    private val lastState = DeviceStateWrapper(state = null)
    private val lastError = DeviceStateErrorWrapper(error = null)

    // Each source starts with an empty wrapper so the combination emits right away
    private val merged = Observable.combineLatest(
        MappedObservable(
            Observable.concat(
                Observable.just(lastState),
                SwitchMapObservable(deviceStateObservable, DeviceObservableFunctions(19), 1)
            ),
            WrapperTransform(3),
            1
        ),
        MappedObservable(
            Observable.concat(
                Observable.just(lastError),
                SwitchMapObservable(deviceErrorObservable, DeviceObservableFunctions(18), 1)
            ),
            WrapperTransform(4),
            1
        ),
        DeviceObservableFunctions.COMBINER
    )

    override fun subscribeActual(observer: Observer<in Any>) {
        // The merged chain is built once in the constructor, so every new subscriber subscribes to
        // the same combineLatest again and receives it through an ObserverAdapter that also holds
        // this observable.
        merged.subscribe(ObserverAdapter(this, observer))
    }
}
