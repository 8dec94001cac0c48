/*
 * Shows a full-screen loading layout that back presses and outside touches cannot close, so only
 * code can dismiss it.
 */
package dialogs

import android.os.Bundle
import app.core.BaseFullscreenDialogFragment
import com.jdecoffee.lorbarista.R

class FullscreenLoadingDialog : BaseFullscreenDialogFragment() {

    override fun getLayoutResId(): Int = R.layout.fragment_fullscreen_loading_dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
    }
}
