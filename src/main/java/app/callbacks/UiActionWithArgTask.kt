package app.callbacks

import app.capsules.ui.InspirationFragment2
import app.recommendation.items.CapsuleViewHolder
import app.recommendation.items.FavouriteCapsuleItem
import category.DrinkOption
import clicks.ClickHandler

// The tasks whose classes can't compile yet stand aside, unchanged, in UiActionWithArgTaskScreenRoles.kt (outside
// the build) and rejoin this `when` when their classes join.
/** Click handler that runs one of several actions on [target] with [argument], chosen by [task]. */
class UiActionWithArgTask(
    val task: Int,
    val target: Any,
    val argument: Any
) : ClickHandler() {
    /**
     * As with UiActionTask, task fixes the expected types of both target and argument; a wrong
     * pair throws ClassCastException when clicked.
     */
    override fun handleClick() {
        when (task) {
            2 -> (target as CapsuleViewHolder).onLike.invoke((argument as FavouriteCapsuleItem).capsule)
            19 -> (target as InspirationFragment2).viewModel.clearFilter(argument as DrinkOption)
            else -> error("task $task stands aside in UiActionWithArgTaskScreenRoles.kt")
        }
    }
}
