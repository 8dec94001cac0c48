package activityresult

import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingErrorResult

/**
 * Takes the brewing flow's result (BrewingContract): the error it ended with, or null when it
 * brewed.
 */
interface ErrorResultListener : androidx.activity.result.ActivityResultCallback<BrewingErrorResult?> {
    fun onBrewingErrorResult(o: Any?)

    override fun onActivityResult(result: BrewingErrorResult?) = onBrewingErrorResult(result)
}
