/*
 * Holds a click handler whose task number, fixed at construction, selects the screen action run on
 * target. Each branch casts target to one fragment or view holder. It then does one of three
 * things: invokes a stored callback, emits an event or effect to the screen's view model, or hands
 * a view model function to launchJob or launchSafely with that view model's dispatcher. Any task
 * number without its own branch falls to the else branch, which requires an IxreFenFragment.
 */
package app.callbacks

import accountresult.AccountClosed
import accountresult.MemberProfileRemoved
import analytics.event.FilterCapsulesResultsEvent
import androidx.core.os.bundleOf
import app.dorbevik.ApplyFilters
import clicks.ClickHandler
import com.taltevio.jde.samba.ui.components.CheckBoxCell
import com.taltevio.jde.samba.ui.screens.brewingflow.progress.BrewingProgressFragment
import com.taltevio.jde.samba.ui.screens.brewingflow.safety.IxreFenFragment
import com.taltevio.jde.samba.ui.screens.capsulefiltering.CapsuleFilteringFragment
import com.taltevio.jde.samba.ui.screens.capsulefiltering.FilterResult
import com.taltevio.jde.samba.ui.screens.countryandlanguageselection.countryselection.CountrySelectionFragment
import com.taltevio.jde.samba.ui.screens.countryandlanguageselection.languageselection.LanguageSelectionFragment
import com.taltevio.jde.samba.ui.screens.doublecapsuleinfo.DoubleCapsuleInfoFragment
import com.taltevio.jde.samba.ui.screens.beltevo.nameinput.DrinkNameInputFragment
import com.taltevio.jde.samba.ui.screens.cylelio.changemachinebuttonsuccess.ChangeMachineButtonSuccessFragment
import com.taltevio.jde.samba.ui.screens.renvanex.RenvaNexFragment
import com.taltevio.jde.samba.ui.screens.renvanex.preparationinstructions.PreparationInstructionsFragment
import com.taltevio.jde.samba.ui.screens.renvanex.schedulesuccess.ScheduleSuccessFragment
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.taltevio.jde.samba.ui.screens.joinhousehold.createmember.CreateMemberProfileFragment
import com.taltevio.jde.samba.ui.screens.joinhousehold.memberslist.MembersListFragment
import com.taltevio.jde.samba.ui.screens.joinhousehold.success.CreateMemberProfileSuccessFragment
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.edithouseholdmemberprofile.EditProfileFragment
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.result.AccountSettingsResult
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.result.AccountSettingsResultFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.RenrovexPhaseProgressFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.done.RenrovexFlowDoneFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.result.RenrovexPhaseResult
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.result.RenrovexPhaseResultFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.warning.RenrovexWarningFragment
import com.taltevio.jde.samba.ui.screens.shop.ShopFragment
import com.taltevio.jde.samba.ui.screens.welcome.WelcomeFragment
import com.taltevio.jde.samba.ui.screens.welcome.galdemex.GaldeMexModeFragment
import com.taltevio.jde.samba.ui.screens.welcome.galdemex.GaldeMexPlugInFragment
import app.createmember.CreateMemberPrimary
import renrovex.RenrovexDoneEvent
import app.solnotro.RenrovexExitToHome
import app.solnotro.RenrovexFlowDone
import app.solnotro.RenrovexStepsRequested
import descalewarning.RenrovexWarningAcknowledged
import doublecapsule.DoubleCapsuleInfoDone
import app.drinkname.SaveCustomDrink
import app.capsules.ui.EmptyFragmentHandler
import inspiration.InspirationFragment
import kotlinx.coroutines.runBlocking
import languageselection.LanguageNotSelected
import cylelio.NavigateToCyleLio
import app.galdemex.GaldeMexErrorState
import app.drinks.mapping.DrinkMappers
import memberslist.MembersListContinue
import membersuccess.ProfileSuccessDone
import preparation.PreparationInstructionsUiState
import app.schedule2.ScheduleSuccessUiState
import settings.SettingsStore

/**
 * UiActionTask's kinds whose screens (fragments, their view models and events) are not in the build yet,
 * set aside unchanged outside the build; each rejoins the `when` in UiActionTask.kt when its screen joins.
 */
/** Click handler that runs one of several screen actions on [target], chosen by [task]. */
class UiActionTask(val target: Any, val task: Int) : ClickHandler() {
    /**
     * The branch depends on task alone, so target must be of the type that branch casts to, or the
     * click throws ClassCastException.
     */
    override fun handleClick() {
        when (task) {
            // Runs the view holder's stored callback, which must be a function taking no
            // arguments. Task 21 does the same.
            3 -> ((target as CallbackViewHolder).callback as () -> Unit).invoke()
            4 -> {
                val fragment = target as CapsuleFilteringFragment
                val viewModel = fragment.viewModel
                // Collects the four current filter values. Each is null when that filter or its
                // value is unset.
                val selectedFilters = FilterResult(
                    viewModel.drinkSizeFilter?.value,
                    viewModel.capsuleSizeFilter?.value,
                    viewModel.intensityLevelFilter?.value,
                    viewModel.flavourProfileFilter?.value,
                )
                // Records the chosen filters as text, with an empty string for each unset one.
                // Drink size and flavour go through DrinkMappers, capsule size as its lowercased
                // enum name, and intensity as its level number, so level 3 becomes 3.
                viewModel.trackEvent(
                    FilterCapsulesResultsEvent(
                        viewModel.drinkSizeFilter?.value?.let {
                            DrinkMappers.sizeLabel(it)
                        }.orEmpty(),
                        viewModel.capsuleSizeFilter?.value?.name?.lowercase()
                            .orEmpty(),
                        viewModel.intensityLevelFilter?.value?.level?.toString().orEmpty(),
                        viewModel.flavourProfileFilter?.value?.let {
                            DrinkMappers.flavourProfileLabel(it)
                        }.orEmpty()
                    )
                )
                // Emitted after tracking, carrying the same FilterResult that was built above.
                viewModel.emitEvent(ApplyFilters(selectedFilters))
            }
            5 -> (target as RenrovexFlowDoneFragment).viewModel.emitEvent(
                RenrovexDoneEvent()
            )
            // Proceeding from country selection is handed to launchJob on the view model's
            // dispatcher.
            7 -> (target as CountrySelectionFragment).viewModel.let {
                it.launchJob(it.dispatcher) { it.proceedFromCountrySelection() }
            }
            8 -> {
                val viewModel = (target as LanguageSelectionFragment).viewModel
                // A null selection means the user confirmed without choosing, which emits
                // LanguageNotSelected and saves nothing.
                val language = viewModel.selectedLanguage
                if (language != null) {
                    val settings = viewModel.settings as SettingsStore
                    // runBlocking holds the click until the language code is saved, so the save
                    // finishes before the next step is launched.
                    runBlocking { settings.saveLanguageCode(language) }
                    // Launched only after the code is stored, with the same language that was
                    // saved.
                    viewModel.launchJob(viewModel.dispatcher) {
                        viewModel.proceedFromResetLanguageSelection(language)
                    }
                } else {
                    viewModel.emitEffect(LanguageNotSelected())
                }
            }
            // Tells the warning screen's view model that the warning was acknowledged.
            9 -> (target as RenrovexWarningFragment).viewModel.emitEvent(RenrovexWarningAcknowledged())
            10 -> {
                val viewModel = (target as ShopFragment).viewModel
                // Opening the link is handed to launchJob on the view model's dispatcher.
                viewModel.launchJob(viewModel.dispatcher) { viewModel.openLink() }
            }
            11 -> (target as DoubleCapsuleInfoFragment).viewModel.emitEvent(DoubleCapsuleInfoDone())
            12 -> {
                val viewModel = (target as WelcomeFragment).viewModel
                // Redirecting on connection is handed to launchJob on the view model's dispatcher.
                viewModel.launchJob(viewModel.dispatcher) { viewModel.redirectOnConnection() }
            }
            13 -> (target as DrinkNameInputFragment).run {
                // A null name makes the click do nothing. Otherwise the name is emitted as
                // SaveCustomDrink.
                viewModel.name?.let { name ->
                    viewModel.emitEvent(SaveCustomDrink(name))
                }
            }
            15 -> (target as GaldeMexModeFragment).viewModel.let {
                // Loading connected devices goes through launchSafely rather than launchJob.
                it.launchSafely(it.dispatcher) { it.loadConnectedDevices() }
            }
            // Emits GaldeMexErrorState to the plug-in screen's view model.
            16 -> (target as GaldeMexPlugInFragment).viewModel.emitEvent(GaldeMexErrorState())
            18 -> (target as ChangeMachineButtonSuccessFragment).run {
                // The navigation event is built from the view model's drinkIdLink at click time
                // and then emitted.
                NavigateToCyleLio(viewModel.drinkIdLink).also {
                    viewModel.emitEvent(it)
                }
            }
            // Emits ProfileSuccessDone to end the success screen.
            19 -> (target as CreateMemberProfileSuccessFragment).viewModel.also {
                it.emitEvent(ProfileSuccessDone())
            }
            // Running scheduleCheck is handed to launchJob on the view model's dispatcher.
            20 -> (target as RenvaNexFragment).viewModel.also {
                it.launchJob(it.dispatcher) { it.scheduleCheck() }
            }
            21 -> ((target as CallbackViewHolder).callback as () -> Unit).invoke()

            22 -> (target as PreparationInstructionsFragment).let {
                // Puts KEY_INSTRUCTION_SEEN set to true in a bundle. That bundle is handed with
                // the key REQUEST_PREPARATION_INSTRUCTIONS to the parent fragment manager's d0,
                // before the screen's own event is emitted.
                val bundle = bundleOf("KEY_INSTRUCTION_SEEN" to true)
                it.parentFragmentManager.d0(bundle, "REQUEST_PREPARATION_INSTRUCTIONS")
                it.viewModel.emitEvent(PreparationInstructionsUiState())
            }
            // Emits ScheduleSuccessUiState to the schedule success screen's view model.
            23 -> (target as ScheduleSuccessFragment).viewModel.emitEvent(
                ScheduleSuccessUiState()
            )
            26 -> (target as AccountSettingsResultFragment).run {
                val resultViewModel = viewModel
                // Turns the screen's result argument into one event. Logout, account deletion and
                // profile deletion all emit AccountClosed, while member profile removal emits
                // MemberProfileRemoved.
                when (args.result) {
                    AccountSettingsResult.LOGOUT_SUCCESSFUL -> resultViewModel.emitEvent(AccountClosed())
                    AccountSettingsResult.ACCOUNT_DELETION_SUCCESSFUL -> resultViewModel.emitEvent(AccountClosed())
                    AccountSettingsResult.MEMBER_PROFILE_REMOVAL_SUCCESSFUL -> resultViewModel.emitEvent(MemberProfileRemoved())
                    AccountSettingsResult.PROFILE_DELETION_SUCCESSFUL -> resultViewModel.emitEvent(AccountClosed())
                }
            }
            // Cancelling the brew goes through launchSafely on the view model's dispatcher.
            28 -> (target as BrewingProgressFragment).run {
                viewModel.launchSafely(viewModel.dispatcher) { viewModel.cancelBrewing() }
            }
            else -> (target as IxreFenFragment).run {
                // Reached by every task number not matched above. It requires an IxreFenFragment
                // and hands machineStateChangeByConsumption to launchJob on that view model's
                // dispatcher.
                viewModel.run {
                    launchJob(dispatcher) {
                        machineStateChangeByConsumption()
                    }
                }
            }
        }
    }
}
