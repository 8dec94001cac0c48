/*
 * Base for bottom sheet dialogs. A subclass supplies a layout resource, which is inflated inside a
 * shared container layout and exposed as contentView. The dialog gets a show listener, and light
 * status bars are switched off when it starts.
 */
package app.core

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jdecoffee.lorbarista.R

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The listener is attached before the dialog is returned, so it is in place for the first
        // show.
        dialog.setOnShowListener(BottomSheetShowListener())

        return dialog
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = inflater.inflate(R.layout.fragment_bottom_sheet_container, container, false) as ViewGroup
        // contentView is set only here, so reading it before onCreateView runs throws for an
        // uninitialized lateinit.
        contentView = inflater.inflate(layoutResId, root, false)
        root.addView(contentView)
        return root
    }

    /**
     * Disable light status bars for bottom sheet fragments
     */
    final override fun onStart() {
        super.onStart()

        dialog?.window?.let { WindowCompat.getInsetsController(it, it.decorView).isAppearanceLightStatusBars = false }
    }

    lateinit var contentView: View

    abstract val layoutResId: Int
}
