package app.drinks

import preferences.PrefsHolder

/**
 * The tooltip tours' seen flags, as the drink details and dashboard tooltips read and write them:
 * both tours keep their flag in the app's preference store, each under its own [app.prefs.PreferenceKey].
 */
class DrinkSizeRepository(store: PrefsHolder) {
    val cyleLioTooltipsStore: PrefsHolder = store
    val dashboardTooltipsSource: PrefsHolder = store
}
