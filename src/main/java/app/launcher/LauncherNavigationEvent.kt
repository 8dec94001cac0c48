package app.launcher

/**
 * The startup checks' navigation and dialog events in their plain-class form (also written
 * `NavEvent`), beside the sealed [LauncherEvent].
 */
interface LauncherNavigationEvent
