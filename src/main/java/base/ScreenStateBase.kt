package base

/**
 * A UI kit screen's state: it carries the one-shot events its screen still has to handle.
 */
abstract class ScreenStateBase {
    open var events: List<Any> = emptyList()

    open fun updateEvents(events: ArrayList<Any>) {
        this.events = events
    }
}
