package app.brewing

import androidx.activity.result.ActivityResultCallback
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingErrorResult

/**
 * A screen's answer to the brewing flow it started (activityresult.BrewingContract): the error the
 * flow ended with, or null when it ended without one.
 */
interface BrewingErrorListener : ActivityResultCallback<BrewingErrorResult?> {
    fun onBrewingError(error: BrewingErrorResult?)

    override fun onActivityResult(result: BrewingErrorResult?) = onBrewingError(result)
}
