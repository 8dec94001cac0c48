/*
 * Routes single-argument UI callbacks from several screens through one Function1 class: the
 * integer kind picks a branch, which casts captured to the screen or view holder it expects and
 * casts p to the value that screen's callback delivers. Most branches forward that value to the
 * screen's view model as an action or event and return Unit. Kind 5 instead returns a string, and
 * kind 14 adds items to a lazy list scope. A kind paired with the wrong captured object or
 * argument type throws ClassCastException, so each call site must match them.
 */
package app.callbacks

import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import com.taltevio.jde.samba.ui.screens.inspiration.recipes.recipedetails.SpecialRecipeDetailsActivity
import app.recipe.details.NavigateToCapsuleDetails
import app.recipe.details.RecipeDetailsViewModel as SpecialRecipeDetailsViewModel
import app.createmember.CreateContent
import com.taltevio.jde.samba.domain.profile.models.HouseholdMember
import com.taltevio.jde.samba.ui.screens.joinhousehold.createmember.CreateMemberProfileFragment
import com.taltevio.jde.samba.ui.screens.joinhousehold.memberslist.MembersListFragment
import app.drinks.mapping.toAnalyticsRecord
import app.galdemex.GaldeMexViewModel as AnalyticsViewModel
import com.philips.cl.daconnect.uikit.analytics.AnalyticsEvent
import com.taltevio.jde.samba.ui.screens.welcome.galdemex.GaldeMexModeFragment
import com.taltevio.jde.samba.ui.screens.settings.SettingsFragment
import app.drink.SettingsAction as SettingsItem
import app.settings.AccountSettingsRoute as ShowSettingsPage
import app.settings.LanguageSettingsRoute as ShowSettingsInfo
import app.settings.SettingsNavigationLambda as SettingsRequest
import app.settings.SettingsUpdateCoroutine as RunSettingsRequest
import com.taltevio.jde.samba.ui.screens.dashboard.DashboardFragment
import dashboard.OpenScheduledDrinkOptions
import app.specials.SpecialsFragment
import app.specials.NavigateToCyleLio as NavigateToJustDrinks
import androidx.compose.foundation.lazy.LazyListScope as LazyListBuilder
import androidx.compose.runtime.currentComposer
import com.philips.cl.daconnect.uikit.ui.wifi.help_steps.HelpStepConfigurable
import lazylist.ListItemContent
import listcontent.ItemContentType as StepContentType

/**
 * Single callback class shared by many call sites; [kind] selects the behaviour
 * and [captured] is the object that behaviour works on. The screen roles whose classes can't compile yet
 * stand aside in MultiCallbackScreenRoles.kt and rejoin when their classes join; the copies of library code
 * stand aside in MultiCallbackLibraryRoles.kt (both outside the build).
 */
class MultiCallback(val captured: Any, val kind: Int) : Function1<Any?, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any {
        // Kinds without a branch here reach the else branch, where error throws
        // IllegalStateException, so a new call site needs its own branch first.
        return when (kind) {
            14 -> {
                val scope = p as LazyListBuilder
                val helpSteps = (captured as HelpStepConfigurable).helpSteps
                val size = helpSteps.size
                val contentType = StepContentType(helpSteps, 0)
                val content = ListItemContent(helpSteps, 1)
                // Adds exactly helpSteps.size items with a null key, so items are identified by
                // position. The content type and the content are both built over the same
                // helpSteps list, so each index points at the same step in both. Each item passes
                // its index and the active composer to content.
                scope.items(size, null, contentType) { index -> content(this, index, currentComposer, 0) }
                Unit
            }

            // Ignores its argument and only returns Unit.
            20 -> Unit

            16 -> {
                val name = p as String
                (captured as CreateMemberProfileFragment).viewModel
                    .setErrorMessage(CreateContent(name.isNotBlank()))
                Unit
            }

            24 -> {
                val member = p as HouseholdMember
                val viewModel = (captured as MembersListFragment).viewModel
                viewModel.setUpSecondaryUser(member)
                Unit
            }

            // The UI kit's analytics events on the set-up mode screen, tracked as the app's records.
            23 -> {
                val event = p as AnalyticsEvent
                ((captured as GaldeMexModeFragment).analyticsViewModelDelegate.value as AnalyticsViewModel)
                    .trackEvent(event.toAnalyticsRecord())
                Unit
            }

            // The settings tab's entries (SettingsAction by ordinal): account and the secondary user's profile open
            // account settings, language its selection; machine settings first check that no firmware update runs.
            29 -> {
                val item = p as SettingsItem
                val viewModel = (captured as SettingsFragment).viewModel
                val ordinal = item.ordinal
                // Ordinal 0 is handled before the exception handler is read. Ordinals 1 and 4 run
                // as coroutine jobs under that handler, while the other ordinals go straight to
                // handleAction.
                when (ordinal) {
                    0 -> viewModel.handleAction(ShowSettingsPage())
                    else -> {
                        val handler = viewModel.exceptionHandler
                        when (ordinal) {
                            1 -> {
                                // The request is built with 0 here and with 1 at ordinal 4. It is
                                // called only from inside the launched job, so any failure reaches
                                // the view model's exceptionHandler.
                                val request = SettingsRequest(viewModel, 0)
                                viewModel.launchJob(handler, RunSettingsRequest(viewModel) { request() })
                            }

                            2 -> viewModel.handleAction(ShowSettingsInfo())
                            3 -> viewModel.handleAction(ShowSettingsPage())
                            4 -> {
                                val request = SettingsRequest(viewModel, 1)
                                viewModel.launchJob(handler, RunSettingsRequest(viewModel) { request() })
                            }

                            else -> throw IllegalStateException("settings entry $ordinal")
                        }
                    }
                }
                Unit
            }

            // A capsule's sizes, joined into its row's text by their titles.
            5 -> {
                val size = p as com.taltevio.jde.samba.domain.drink.models.DrinkSize
                (captured as app.recommendation.items.CapsuleViewHolder).itemView.context.getString(size.titleRes)
            }

            6 -> {
                val idLink = p as String
                (captured as SpecialsFragment).viewModel
                    .emitEvent(NavigateToJustDrinks(idLink))
                Unit
            }

            1 -> {
                val capsule = p as Capsule
                ((captured as SpecialRecipeDetailsActivity).viewModelDelegate.value as SpecialRecipeDetailsViewModel)
                    .handleAction(NavigateToCapsuleDetails(capsule))
                Unit
            }

            12 -> {
                val scheduledTaskId = p as String
                (captured as DashboardFragment).viewModel.emitEvent(OpenScheduledDrinkOptions(scheduledTaskId))
                Unit
            }

            else -> error("kind $kind stands aside in MultiCallbackScreenRoles.kt or MultiCallbackLibraryRoles.kt")
        }
    }
}
