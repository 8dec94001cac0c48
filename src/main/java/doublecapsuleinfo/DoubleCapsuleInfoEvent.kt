package doublecapsuleinfo

/**
 * What the double capsule info screen hands its view model, and the events it gets back.
 */
interface DoubleCapsuleInfoEvent {
    object Back : DoubleCapsuleInfoEvent

    object RecapsulateClicked : DoubleCapsuleInfoEvent
}
