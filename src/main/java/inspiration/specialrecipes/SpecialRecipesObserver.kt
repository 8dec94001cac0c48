package inspiration.specialrecipes


import app.core.Callback
import app.core.Consumer

import extensions.showToast

// Position 0 renders the screen state; any other position handles emitted events.
class SpecialRecipesObserver(
    private val fragment: SpecialRecipesFragment,
    private val position: Int
) : Consumer, Callback {
    override fun invoke(p1: Any) {
        when (position) {
            0 -> {
                val item = p1 as MenuContent
                fragment.coffeeDrinksAdapter.submitList(item.coffeeDrinks)
                fragment.cocktailsAdapter.submitList(item.cocktails)
                fragment.dessertsAdapter.submitList(item.desserts)
            }
            else -> when (val event = p1 as ActionCellItem) {
                is ResourceIdHolder -> {
                    // The event carries a string resource id, which is resolved here and shown as
                    // a toast.
                    val string = fragment.getString(event.resourceId)
                    fragment.requireContext().showToast(string)
                }
            }
        }
    }
}
