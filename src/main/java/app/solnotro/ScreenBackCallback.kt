package app.solnotro

import androidx.activity.OnBackPressedCallback

/**
 * Back on a screen that can only be left forward (the member-profile success screen, [kind] 3): the
 * press is taken and nothing happens, as on the app's other result screens.
 */
class ScreenBackCallback(enabled: Boolean, val kind: Int) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() = Unit
}
