package ui.profile

/** The edit-profile screen closes after its name was saved. */
internal class CloseEditProfileEvent
