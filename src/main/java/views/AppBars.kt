package views

import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.google.android.material.appbar.MaterialToolbar

/**
 * The screen's app bar: its navigation button goes back, as the system back button does, so the
 * screen's own back handling runs.
 */
fun MaterialToolbar.setUpAppBar() {
    setNavigationOnClickListener {
        findFragment<Fragment>().requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
