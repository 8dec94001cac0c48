/*
 * Runs one click action chosen by the integer task, casting the target to a checkbox cell, a list
 * view holder or a screen, and casting the argument to the item or state that branch needs.
 * List-holder branches take one field out of the item and pass it to the holder's listener or
 * callback. The member-creation branch builds creation params and starts a coroutine on the view
 * model's dispatcher. Unlike UiActionTask, an unlisted task throws through error instead of doing
 * nothing.
 */
package app.callbacks

import app.createmember.createMemberProfileCoroutine
import app.params.HouseholdMemberCreationParams
import clicks.ClickHandler
import com.taltevio.jde.samba.ui.components.CheckBoxCell
import com.taltevio.jde.samba.ui.screens.joinhousehold.createmember.CreateMemberProfileFragment
import com.jdecoffee.lorbarista.R
import app.filter.ui.SizeFilterUiItem
import inputcells.TextInputCellState
import app.ui.filter.SelectableItemViewHolder
import app.capsules.ui.InspirationFragment2
import app.recommendation.items.CapsuleViewHolder
import app.recommendation.items.FavouriteCapsuleItem
import category.DrinkOption
import app.filter.ui.IntensityLevelFilterUiItem
import intensityfilter.IntensityLevelFilterViewHolder
import app.recommendation.items.CapsuleRecommendationViewHolder as CallbackViewHolder
import schedule.banner.ScheduleBannerItem
import app.drinks.SpecialDrinkItem

/** Click handler that runs one of several actions on [target] with [argument], chosen by [task]. */
class UiActionWithArgTask(
    val task: Int,
    val target: Any,
    val argument: Any
) : ClickHandler() {
    override fun handleClick() {
        when (task) {
            0 -> (target as CheckBoxCell).run {
                // The cell is toggled first, so the callback receives the new state: a cell that
                // was unchecked becomes checked and the callback gets true.
                isChecked = !isChecked
                (argument as (Boolean) -> Unit).invoke(isChecked)
            }
            // The holder's onLike receives the capsule inside the favourite item, not the item
            // itself.
            2 -> (target as CapsuleViewHolder).onLike.invoke((argument as FavouriteCapsuleItem).capsule)
            // The holder's callback is cast to an untyped one-argument function. Branches 4, 14
            // and 18 share this callback and each passes a different field, here the drink action.
            4 -> ((target as CallbackViewHolder).callback as (Any?) -> Unit).invoke((argument as app.welrilin.DrinkActionItem).drinkAction)
            6 -> (target as IntensityLevelFilterViewHolder).listener.invoke((argument as IntensityLevelFilterUiItem).filterItem)
            8 -> (target as SelectableItemViewHolder).listener.invoke((argument as SizeFilterUiItem).filterItem)
            11 -> (target as CreateMemberProfileFragment).run {
                // The text cell state supplies both the member's name, from its input text, and
                // the analytics consent, from its checkbox.
                val inputItemState = argument as TextInputCellState
                HouseholdMemberCreationParams(
                    name = inputItemState.input.text,
                    consentShortText = getString(R.string.secondary_user_analytics_consent_title),
                    consentText = getString(R.string.secondary_user_analytics_consent_description),
                    analyticsConsent = inputItemState.checkBox.isChecked
                ).let {
                    // The params are passed to createMemberProfileCoroutine inside a coroutine
                    // started by launchSafely on the view model's dispatcher.
                    viewModel.launchSafely(viewModel.dispatcher) {
                        viewModel.createMemberProfileCoroutine(it)
                    }
                }
            }
            // The schedule's task id goes on, as the options sheet and its result look the schedule up by it.
            14 -> ((target as CallbackViewHolder).callback as (Any?) -> Unit).invoke(
                (argument as ScheduleBannerItem).scheduledDrink.task.id.value
            )
            // Passes the special drink's idLink to the same untyped callback.
            18 -> ((target as CallbackViewHolder).callback as (Any?) -> Unit).invoke(
                (argument as SpecialDrinkItem).idLink
            )
            // The argument is the drink option whose filter the view model clears.
            19 -> (target as InspirationFragment2).viewModel.clearFilter(argument as DrinkOption)
            // The other tasks stand aside, unchanged, in UiActionWithArgTaskScreenRoles.kt until their screens join.
            else -> error("task $task stands aside in UiActionWithArgTaskScreenRoles.kt")
        }
    }
}
