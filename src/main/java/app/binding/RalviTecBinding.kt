package app.binding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.taltevio.jde.samba.ui.components.RalviTecActionCellGroup

/**
 * Binding of the machine settings screen (fragment_machine_settings), built by app.ralvitec.ui.RalviTecBinder:
 * the views it finds, each under its layout id; [banner] is the descaling banner, its flag as content.
 */
class RalviTecBinding(
    private val root: ConstraintLayout,
    @JvmField val appVersion: MaterialTextView,
    @JvmField val banner: BaristaQuizBinding,
    @JvmField val firmwareVersionsGroup: Group,
    @JvmField val generalSettingsSectionActionCellsGroup: RalviTecActionCellGroup,
    @JvmField val helpSectionActionCellsGroup: RalviTecActionCellGroup,
    @JvmField val hostFirmwareVersion: MaterialTextView,
    @JvmField val mainContentContainer: ConstraintLayout,
    @JvmField val ncpFirmwareVersion: MaterialTextView,
    @JvmField val toolbar: MaterialToolbar,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root
}
