/*
 * Turns fragment results and navigation events into actions on BrewingActivity. Agreement reruns
 * the view model's checks: connection, then machine status, then the step emitting
 * NavigateConditionally(true); refusal finishes the activity. NavigateConditionally rebuilds the
 * nav graph with a start screen picked by the safety flag; FinishWithErrorResult ends the activity
 * as cancelled, error attached.
 */
package app.machine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.fragment.NavHostFragment
import app.core.Callback
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingActivity
import com.jdecoffee.lorbarista.R

class BrewingEventHandler(
    private val activity: BrewingActivity
) : Callback, FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // getBoolean gives false for a missing key, so a result without it finishes the activity.
        val isAgreed = result.getBoolean("agreement_result")
        if (isAgreed) {
            activity.viewModel.run {
                launchSafely { ensureConnected { checkMachineStatus(::checkDevicePreferences) } }
            }
        } else {
            activity.finish()
        }
    }

    /**
     * The cast throws ClassCastException for any input that is not a NavigationEvent.
     */
    override fun invoke(input: Any) = invoke(input as NavigationEvent)

    fun invoke(event: NavigationEvent) {
        when (event) {
            is NavigateConditionally -> {
                with(activity.binding) {
                    with(fragmentContainer.getFragment<NavHostFragment>()) {
                        with(navController) {
                            // Set the start screen on the inflated graph before setGraph so the
                            // first screen shown is the chosen one.
                            val inflatedGraph = navInflater
                                .inflate(R.navigation.brewing_flow_nav_graph)
                            // Skip the safety screen once the warning has been seen
                            inflatedGraph.setStartDestination(
                                when (event.isSafetyWarningSeen) {
                                    true -> R.id.brewingProgressFragment
                                    false -> R.id.ixreFenFragment
                                }
                            )
                            setGraph(inflatedGraph, null)
                        }
                    }
                }
            }

            is FinishWithErrorResult -> {
                val resultIntent = Intent()
                resultIntent.putExtra("brewingErrorResult", event.errorResult)
                activity.setResult(Activity.RESULT_CANCELED, resultIntent)
                activity.finish()
            }
        }
    }
}
