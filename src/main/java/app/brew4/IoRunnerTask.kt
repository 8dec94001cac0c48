package app.brew4

import com.philips.cl.daconnect.core.device.Device
import kotlinx.coroutines.CoroutineScope

/** [IoRunner.fetchInBackground]'s task: the machine that is connected now. */
class IoRunnerTask(private val runner: IoRunner) : suspend (CoroutineScope) -> Device {
    override suspend fun invoke(scope: CoroutineScope): Device = runner.getCurrentlyConnectedMachine()
}
