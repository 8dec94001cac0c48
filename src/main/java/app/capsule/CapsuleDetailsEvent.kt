package app.capsule

/**
 * What the capsule details view model asks its screen to do once: open a link, a recipe, a
 * dialog.
 */
interface CapsuleDetailsEvent
