package app.ixrelix

/**
 * What the preferences tab's view model asks its screen to do once: open a capsule, retry or
 * reload.
 */
interface IxreLixEvent
