package app.ui.dialog

import app.core.BaseFragment

/** A dialog with [description] and one button, [primaryButtonText], that runs [onPrimaryClick]; it can't be dismissed otherwise. */
fun BaseFragment<*, *>.showDialog(description: String, primaryButtonText: String, onPrimaryClick: () -> Unit) =
    showSingleButtonDialog(null, description, false, primaryButtonText, onPrimaryClick)
