package app.ui

import androidx.annotation.StringRes
import app.core.AppView
import app.dialog.showDialogWithDefaults

/** The message at [messageRes] in the screen's one-button dialog (the customisation screens' brewing errors). */
fun AppView.showErrorMessage(@StringRes messageRes: Int) = showDialogWithDefaults(screenContext.getString(messageRes))
