/*
 * Runs one of five screen callbacks chosen by kind. Each casts target to a fragment, view model or
 * actor, casts arg to the value it acts on, and finishes with Unit. Kinds 2, 10 and 11 work
 * through the fragment's viewModel. Kind 4 dismisses a view model before running a pending action,
 * and kind 21 starts a scan from an intent.
 */
package app.recommendation.items

import actions.PendingAction
import android.content.Intent
import app.cylelio.OpenScheduledDrinksOptions
import app.navigation.CountrySelectionContent
import app.onboarding.ProfileItem
import app.scan.actor.ScanActor
import base.BaseViewModel
import profile.ActionCellViewHolder
import com.taltevio.jde.samba.ui.screens.countryandlanguageselection.countryselection.CountrySelectionFragment
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioFragment
import com.philips.cl.daconnect.iot.model.TaskSchedule
import androidx.navigation.NavController
import app.schedule3.ScheduledDrink

/**
 * Runs one of several small callbacks, chosen by [kind], on [target] with [arg].
 * The screen roles of ActionInvoker, set aside outside the build with the fragments and members they
 * use. They rejoin ActionInvoker's `when` in ActionInvoker.kt when the fragments join.
 */
class ActionInvoker(val kind: Int, val target: Any?, val arg: Any?) : () -> Any? {
    override fun invoke(): Any? {
        val result: Any?
        when (this.kind) {
            2 -> {
                val viewModel = (target as CountrySelectionFragment).viewModel

                val countryCode: String = arg as String
                // Tapping the selected country again clears the selection. With NL selected, arg
                // NL gives null and arg DE gives DE.
                viewModel.selectedCountryCode =
                    if (countryCode == viewModel.selectedCountryCode) null else countryCode

                // as? leaves content null when the flow holds some other type, and in that case
                // the displayed content is not rebuilt.
                val content = viewModel.errorMessageFlow.value as? CountrySelectionContent

                if (content != null) {
                    val selectedCountryCode = viewModel.selectedCountryCode
                    val hasSelection: Boolean = selectedCountryCode != null

                    // The rebuilt content keeps the current available countries and records
                    // whether anything is now selected, together with the code itself.
                    viewModel.updateContent(
                        CountrySelectionContent(
                            hasSelection,
                            content.availableCountries,
                            selectedCountryCode
                        )
                    )
                }

                result = Unit
            }
            4 -> {
                (target as BaseViewModel<*, *, *>).dismiss()

                // The view model has already been dismissed at this point. action may be null, in
                // which case nothing further runs.
                val action = (arg as PendingAction).action
                action?.invoke()

                result = Unit
            }
            10 -> {
                val viewModel = (target as CyleLioFragment).viewModel
                val schedule = arg as TaskSchedule
                // The deletion runs inside launchRequest, with the view model's
                // requestErrorHandler passed alongside the block.
                viewModel.launchRequest(viewModel.requestErrorHandler) {
                    viewModel.deleteScheduledDrink(schedule)
                }
                result = Unit
            }
            11 -> {
                val viewModel = (target as CyleLioFragment).viewModel
                // Only the task's id value is taken from the scheduled drink and carried by the
                // event.
                val taskScheduleId = (arg as ScheduledDrink).task.id.value
                viewModel.emitEvent(OpenScheduledDrinksOptions(taskScheduleId))
                result = Unit
            }
            // The intent from arg is passed to start together with a null second argument.
            21 -> {
                (target as ScanActor).start(arg as Intent, null)
                result = Unit
            }
        }

        return result
    }
}
