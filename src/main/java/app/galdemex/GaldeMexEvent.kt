package app.galdemex

/**
 * Events of the machine set-up screens (plug-in and set-up mode): [StartUiKit] and the states the
 * observers act on; [Continue] is the set-up screens' continue action.
 */
interface GaldeMexEvent {
    /** The user confirmed the step and continues. */
    data object Continue : GaldeMexEvent
}
