package callback

import androidx.activity.OnBackPressedCallback

/**
 * A back-press callback whose action is [execute]; [enabled] says whether it takes the press when
 * it is registered.
 */
abstract class ActionTask(enabled: Boolean) : OnBackPressedCallback(enabled) {
    abstract fun execute()

    override fun handleOnBackPressed() = execute()
}
