package app.beltevo

import com.taltevio.jde.samba.ui.components.TextInputView

/** Writes [name] into the customisation's name field (the screen sets it as `setText`). */
fun TextInputView.setText(name: String) {
    text = name
}
