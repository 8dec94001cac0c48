package app.capsules.ui

/**
 * What the capsule catalogue's view model asks its screen to do once, such as opening a capsule's
 * details.
 */
interface FragmentHandler
