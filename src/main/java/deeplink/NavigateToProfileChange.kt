package deeplink

import app.ui.deeplink.SpecialDrinkLoaded

/**
 * A deep link for edit profile, change password or withdraw consent: the account settings.
 */
class NavigateToProfileChange : SpecialDrinkLoaded
