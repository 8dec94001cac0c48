package app.brew4

import kotlinx.coroutines.CoroutineScope

/** [IoRunner.fetchInBackground]'s task: the machine that is connected now. */
class IoRunnerTask(private val runner: IoRunner) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = runner.getCurrentlyConnectedMachine()
}
