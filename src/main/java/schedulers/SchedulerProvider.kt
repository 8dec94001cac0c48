package schedulers

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** The RxJava schedulers the SDK and the app run their work, timers and observers on. */
object SchedulerProvider {
    /** Blocking work: HTTP calls, BLE and SoftAP transport, polling. */
    @JvmField val io: Scheduler = Schedulers.io()

    /** Timers and timeouts. */
    @JvmField val timeoutScheduler: Scheduler = Schedulers.computation()

    /** Where results of background requests are observed. */
    @JvmField val observeScheduler: Scheduler = Schedulers.io()
}
