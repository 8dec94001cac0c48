/*
 * Applies one ScheduleDrinkState operation to each item in list order. Kind 0 inserts, kinds 1 and
 * 2 update, and kind 3 or any other kind deletes, always passing zero for both trailing arguments.
 */
package app.util.functions

class ListInvoker(
    private val kind: Int,
    private val items: ArrayList<ScheduleState>
) : Function1<ScheduleDrinkState, Unit> {
    override fun invoke(state: ScheduleDrinkState) {
        when (kind) {
            // An empty list makes every kind do nothing.
            0 -> for (i in 0 until items.size) ScheduleDrinkState.insert(state, items[i], 0, 0)
            1 -> for (i in 0 until items.size) ScheduleDrinkState.update(state, items[i], 0, 0)
            2 -> for (i in 0..items.lastIndex) {
                ScheduleDrinkState.update(state, items[i], 0, 0)
            }
            3 -> for (i in 0 until items.size) ScheduleDrinkState.delete(state, items[i], 0, 0)
            else -> for (i in 0 until items.size) ScheduleDrinkState.delete(state, items[i], 0, 0)
        }
    }
}
