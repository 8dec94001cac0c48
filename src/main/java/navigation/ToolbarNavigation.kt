package navigation

import android.app.Activity
import androidx.navigation.findNavController
import com.google.android.material.appbar.MaterialToolbar
import com.jdecoffee.lorbarista.R

/**
 * Gives the toolbar a back arrow that goes up in the screen's navigation graph; on the graph's
 * first screen it closes the activity.
 */
fun MaterialToolbar.enableNavigateUp() {
    setNavigationIcon(R.drawable.ic_arrow_back)
    setNavigationOnClickListener { view ->
        if (!view.findNavController().navigateUp()) (context as? Activity)?.finish()
    }
}
