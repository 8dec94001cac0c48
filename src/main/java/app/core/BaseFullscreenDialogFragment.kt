/*
 * Base for fullscreen dialogs. The FullscreenDialog style is set at creation, the subclass layout
 * is inflated under the app theme, and light status bars are switched off once the dialog starts.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.core.view.WindowCompat
import com.jdecoffee.lorbarista.R
import androidx.appcompat.view.ContextThemeWrapper

abstract class BaseFullscreenDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in a later callback.
        setStyle(STYLE_NORMAL, R.style.FullscreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the content with the app theme applied
        return inflater.cloneInContext(ContextThemeWrapper(activity, R.style.Theme_Samba)).inflate(getLayoutResId(), container, false)
    }

    /**
     * Disable light status bars for fullscreen dialog fragments
     */
    final override fun onStart() {
        super.onStart()

        dialog?.window?.let { WindowCompat.getInsetsController(it, it.decorView).isAppearanceLightStatusBars = false }
    }

    abstract fun getLayoutResId(): Int
}
