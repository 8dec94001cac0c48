package extensions

import android.view.View
import com.google.android.material.appbar.MaterialToolbar
import com.jdecoffee.lorbarista.R

/** A screen's toolbar under the status bar ([setupToolbar]) with the back arrow as its navigation icon. */
fun MaterialToolbar.setupWithPrimaryNavigationIcon() {
    setupToolbar()
    setNavigationIcon(R.drawable.ic_arrow_back)
}

/** A view at the screen's bottom edge: its padding follows the system bars ([applyWindowInsets]). */
fun View.setup() = applyWindowInsets()
