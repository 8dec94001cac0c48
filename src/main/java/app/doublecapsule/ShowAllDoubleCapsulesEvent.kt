package app.doublecapsule

import doublecapsuleinfo.DoubleCapsuleInfoEvent

/**
 * Opens Home on the list of all double capsules.
 */
object ShowAllDoubleCapsulesEvent : DoubleCapsuleInfoEvent
