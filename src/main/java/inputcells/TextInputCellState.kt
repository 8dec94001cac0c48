package inputcells

import com.taltevio.jde.samba.ui.components.CheckBoxCell
import com.taltevio.jde.samba.ui.components.TextInputView

/** A form's name input with its consent box, read when the form is sent. */
class TextInputCellState(val input: TextInputView, val checkBox: CheckBoxCell)
