package com.taltevio.jde.samba.ui.screens.renvanex

import com.taltevio.jde.samba.ui.components.DateTimePickerView
import com.taltevio.jde.samba.ui.components.ToggleSwitchCell

// The schedule screen sets its pickers' hints and the reminder cell's label in setter form.

fun DateTimePickerView.setHint(value: String) {
    hint = value
}

fun ToggleSwitchCell.setLabel(value: String) {
    label = value
}
