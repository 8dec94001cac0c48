/*
 * Opens a BottomSheetDialog fully expanded when it is shown, by finding the dialog's sheet view
 * and setting that view's BottomSheetBehavior state.
 */
package app.core;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jdecoffee.lorbarista.R;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialog) {
        BottomSheetDialog bottomSheetDialog;
        // A dialog of any other type leaves the reference null, so the listener then does nothing.
        if (dialog instanceof BottomSheetDialog) {
            bottomSheetDialog = (BottomSheetDialog) dialog;
        } else {
            bottomSheetDialog = null;
        }
        if (bottomSheetDialog != null) {
            // Retrieve the bottom sheet using the ID.
            View bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            // If the sheet view is not found, nothing is changed, because BottomSheetBehavior.from
            // needs a real view.
            if (bottomSheet != null) {
                // Set the desired state when the dialog is shown
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}
