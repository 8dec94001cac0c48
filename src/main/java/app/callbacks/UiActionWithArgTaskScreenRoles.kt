package app.callbacks

// UiActionWithArgTask's tasks whose screens, holders or items can't compile yet, set aside unchanged outside the build:
// they rejoin the `when` in UiActionWithArgTask.kt when their classes join.

import cells.CallbackViewHolder
import app.recommendation.items.CapsuleRecommendationItem
import app.recommendation.items.CapsuleViewHolder
import app.recommendation.items.FavouriteCapsuleItem
import clicks.ClickHandler
import com.taltevio.jde.samba.domain.drink.models.AbstractDrink
import com.taltevio.jde.samba.domain.drink.models.CustomDisplayDrink
import com.taltevio.jde.samba.ui.components.CheckBoxCell
import com.taltevio.jde.samba.ui.screens.dashboard.DashboardFragment
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioFragment
import com.taltevio.jde.samba.ui.screens.cylelio.changemachinebutton.ChangeMachineButtonFragment
import com.taltevio.jde.samba.ui.screens.joinhousehold.createmember.CreateMemberProfileFragment
import com.jdecoffee.lorbarista.R
import consent.AnalyticsConsent
import app.adapter.CustomDrinkItem
import app.welrilin.DrinkActionItem
import cylelio.NavigateToCyleLio
import category.DrinkOption
import app.filter.ui.FlavourProfileFilterUiItem
import app.filter.ui.IntensityLevelFilterUiItem
import app.filter.ui.SizeFilterUiItem
import ralsavik.FlavourProfileFilterViewHolder
import app.items.IdentifiedItem
import inputcells.TextInputCellState
import inspiration.InspirationFragment
import intensityfilter.IntensityLevelFilterViewHolder
import app.language.LanguageItem
import members.HouseholdMemberItem
import schedule.banner.ScheduleBannerItem
import settings.SettingsActionItem
import app.ui.filter.SelectableItemViewHolder
import app.drinks.SpecialDrinkItem

// when (task) branches
            // The generic callbacks are cast to (Any?) -> Unit, so a wrong payload type is not
            // caught here and surfaces inside the callback.
            1 -> ((target as CallbackViewHolder).callback as (Any?) -> Unit).invoke((argument as CapsuleRecommendationItem).capsule)
            3 -> ((target as CallbackViewHolder).callback as (Any?) -> Unit).invoke((argument as CustomDrinkItem).drink)
            // 4 (the drink details' action card) joined UiActionWithArgTask.kt
            5 -> (target as FlavourProfileFilterViewHolder).listener.invoke((argument as FlavourProfileFilterUiItem).filterItem)
            // 6 (the intensity filter) joined UiActionWithArgTask.kt
            7 -> (target as DashboardFragment).viewModel.onCustomDrinkClicked(argument as CustomDisplayDrink)
            // Tasks 9 and 10 behave the same: the item itself is passed, not a field of it.
            9 -> ((target as CallbackViewHolder).callback as (Any?) -> Unit).invoke(argument as IdentifiedItem)
            10 -> ((target as CallbackViewHolder).callback as (Any?) -> Unit).invoke(argument as IdentifiedItem)
            12 -> ((target as CallbackViewHolder).callback as (Any?) -> Unit).invoke((argument as LanguageItem).language)
            13 -> (target as CyleLioFragment).viewModel.emitEvent(NavigateToCyleLio(argument as CustomDisplayDrink))
            // 14 (the schedule banner) joined UiActionWithArgTask.kt
            15 -> (target as ChangeMachineButtonFragment).viewModel.run {
                val drink = argument as AbstractDrink
                launchSafely(dispatcher) {
                    navigateAfterSave(drink)
                }
            }
            16 -> ((target as CallbackViewHolder).callback as (Any?) -> Unit).invoke((argument as SettingsActionItem).settingsAction)
            17 -> ((target as CallbackViewHolder).callback as (Any?) -> Unit).invoke((argument as HouseholdMemberItem).member)
            // 18 (the special drink cell) joined UiActionWithArgTask.kt
