/*
 * Holds one Function1 whose integer kind, chosen at construction, selects the branch, and each
 * branch casts the captured screen object and the argument p to its types. Kinds 0 and 4 turn a
 * drink size into its title text through a view's context. Kinds 8, 9 and 15 pass a user's choice
 * to a screen's view model. Kind 10 fills a lazy list, and 27 decides whether a sheet may be
 * hidden. Branches that act on a view model return Unit, while 0, 4 and 27 return a value.
 */
package app.callbacks

// MultiCallback's screen roles whose classes can't compile yet (the fragments and activities they cast to,
// their view models' members), set aside unchanged outside the build: they rejoin MultiCallback's `when` in
// MultiCallback.kt when their classes join.

import analytics.AnalyticsMapper

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.common.collect.ImmutableList
import com.taltevio.jde.samba.domain.drink.models.CustomDisplayDrink
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.profile.models.HouseholdMember
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import com.taltevio.jde.samba.ui.components.CapsuleSummaryView
import com.taltevio.jde.samba.ui.screens.countryandlanguageselection.languageselection.LanguageSelectionFragment
import com.taltevio.jde.samba.ui.screens.velsato.VelsaToListActivity
import com.taltevio.jde.samba.ui.screens.dashboard.DashboardFragment
import com.taltevio.jde.samba.ui.screens.beltevo.nameinput.DrinkNameInputFragment
import com.taltevio.jde.samba.ui.screens.inspiration.recipes.recipedetails.SpecialRecipeDetailsActivity
import com.taltevio.jde.samba.ui.screens.joinhousehold.createmember.CreateMemberProfileFragment
import com.taltevio.jde.samba.ui.screens.joinhousehold.memberslist.MembersListFragment
import com.taltevio.jde.samba.ui.screens.settings.SettingsFragment
import com.taltevio.jde.samba.ui.screens.welcome.galdemex.GaldeMexModeFragment
import com.philips.cl.daconnect.uikit.analytics.AnalyticsEvent
import com.philips.cl.daconnect.uikit.ui.wifi.help_steps.HelpStepConfigurable

import composables.ComposableLambdaHolder

import createmember.CreateMemberProfileState
import app.createmember.CreateMemberProfileViewModel

import velsato.VelsaToListViewModel
import velsato.NavigateToJustCyleLio

import dashboard.OpenScheduledDrinkOptions

import descriptorbuilders.DescriptorBuilders

import descriptors.DescriptorBuilder
import descriptors.DescriptorImpl
import descriptors.SerialKinds
import descriptors.TypeDescriptor

import diskcache.DiskCache

import drinklist.ListComposables

import drinkname.DrinkNameInputState
import drinkname.DrinkNameInputViewModel

import kotlin.jvm.functions.Function1

import helpsteps.StepContentType

import java.util.concurrent.CompletableFuture

import jsonencoding.JsonTreeWriter

import kotlinx.coroutines.future.FutureKt
import kotlinx.coroutines.internal.ExceptionsConstructorKt
import kotlinx.coroutines.tasks.TasksKt

import app.language.LanguageItem

import app.config.LanguageOption

import languageselection.LanguageSelectionViewModel

import lazylist.LazyListBuilder
import lazylist.ListItemContent

import listitems.ListItems

import galdemex.AnalyticsViewModel

import memberslist.ProcessMemberAction

import app.recipe.details.NavigateToCapsuleDetails
import recipedetails.SpecialRecipeDetailsViewModel

import serialinternal.GeneratedDescriptor
import serialinternal.StringTypeSerializer
import serialinternal.TripleTypeSerializer

import serializers.PolymorphicTypeSerializer

import settingsactions.RunSettingsRequest
import settingsactions.SettingsRequest
import app.settings.SettingsViewModel
import settingsactions.ShowSettingsInfo
import settingsactions.ShowSettingsPage

import settingsitems.SettingsItem

import setup.DismissibleState
import setup.SetupFlowState

import sheets.SheetVisibility

import specials.NavigateToJustDrinks
import app.specials.SpecialsFragment
import app.specials.SpecialsViewModel

import text.RegexMatchGroups

import app.recommendation.items.CapsuleViewHolder
import app.recommendation.items.ItemViewHolder

/**
 * Single callback class shared by many call sites; [kind] selects the behaviour
 * and [captured] is the object that behaviour works on.
 */
class MultiCallback(val captured: Any, val kind: Int) : Function1<Any?, Any> {
    /**
     * The casts are unchecked. A kind paired with the wrong captured type fails with
     * ClassCastException only when the callback is invoked, not when it is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any {
        // The branch's value is returned as is, so callers of kind 27 receive a Boolean and
        // callers of kinds 0 and 4 receive a String.
        return when (kind) {
            // Looks up the size's title resource through the summary view's context, so the text
            // comes from that context's resources.
            0 -> {
                val size = p as DrinkSize
                (captured as CapsuleSummaryView).context.getString(size.titleRes)
            }

            // 1: the recipe details' capsule rows, joined MultiCallback.kt

            4 -> {
                // Gives the same title as kind 0, but reads the context from the view holder's
                // item view.
                val size = p as DrinkSize
                (captured as ItemViewHolder).itemView.context.getString(size.titleRes)
            }

            // 6 (the specials' cells) joined MultiCallback.kt

            8 -> {
                // The view model is read through the fragment's delegate on every tap, not
                // captured once.
                val language = p as LanguageOption
                val viewModel = (captured as LanguageSelectionFragment).viewModelDelegate.value as LanguageSelectionViewModel
                val languageCode = language.languageCode
                // Tapping the already selected language clears the selection.
                viewModel.selectedLanguageCode = if (languageCode != viewModel.selectedLanguageCode) languageCode else null
                // Rebuilds every item so that at most the tapped language is selected. An item is
                // selected only when its code matches and it was not selected before. Tapping an
                // unselected language selects it, and tapping the selected one leaves none
                // selected, which matches the null code set above.
                viewModel.languageItemsList = viewModel.languageItemsList.map { item ->
                    LanguageItem(item.title, item.code, item.code == languageCode && !item.isSelected)
                }
                // Runs after both the code and the list have changed, so whatever it reads sees
                // the new selection.
                viewModel.refreshState()
                Unit
            }

            // Passes the tapped drink to the list's view model as a navigation action.
            9 -> {
                val drink = p as CustomDisplayDrink
                ((captured as VelsaToListActivity).viewModelDelegate.value as VelsaToListViewModel)
                    .handleAction(NavigateToJustCyleLio(drink))
                Unit
            }

            // Adds the header first and then the captured list's entries, so the header comes
            // before every entry.
            10 -> {
                val scope = p as LazyListBuilder
                LazyListBuilder.item(scope, ListComposables.header)
                ListItems.addItems(scope, captured as ImmutableList<*>)
                Unit
            }

            // 12 (the dashboard's schedule banner) joined MultiCallback.kt

            15 -> {
                // The name arrives as the full current text of the input.
                val name = p as String
                val viewModel = (captured as DrinkNameInputFragment).viewModelDelegate.value as DrinkNameInputViewModel
                viewModel.drinkName = name
                // The state's flag is whether the name has any non-whitespace character: a name of
                // two spaces gives false and Latte gives true.
                viewModel.updateState(DrinkNameInputState(name.isNotBlank()))
                Unit
            }

            // The sheet may only be hidden when no setup is running.
            27 -> p == SheetVisibility.Hidden &&
                (captured is DismissibleState || captured is SetupFlowState && !captured.setupInProgress)

            // else (the settings tab's entries) joined MultiCallback.kt as kind 29
        }
    }
}
