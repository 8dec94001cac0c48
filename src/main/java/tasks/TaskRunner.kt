package tasks

/**
 * The graph's `TaskRunner(8, drink source, drink repository)` is the standard-drink loader's
 * kind 8 holder (`app.brew2.StandardDrinkLoader` reads its first and second): the same class as
 * `app.lifecycle.tagged.CoroutineScopeProvider`.
 */
typealias TaskRunner = app.lifecycle.tagged.CoroutineScopeProvider
