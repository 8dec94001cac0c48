/*
 * Enumerates how a descaling or flushing phase can end, and each constant carries the image, title
 * and message resources for its result screen. It is parcelable, so a constant can travel as a
 * navigation argument to that screen, which sets the three resources on its image and texts.
 */
package com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.result

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.jdecoffee.lorbarista.R
import kotlinx.parcelize.Parcelize

@Parcelize
enum class RenrovexPhaseResult(@DrawableRes val imageRes: Int, @StringRes val titleRes: Int, @StringRes val messageRes: Int) : Parcelable {
    DESCALING_SUCCESS(
        imageRes = R.drawable.ic_brewing_success,
        titleRes = R.string.descaling_flow_descaling_done_title,
        messageRes = R.string.descaling_flow_descaling_done_message,
    ),
    DESCALING_CANCELED(
        imageRes = R.drawable.ic_brewing_failure,
        titleRes = R.string.descaling_flow_descaling_cancelled_title,
        messageRes = R.string.descaling_flow_descaling_cancelled_message,
    ),
    /**
     * Only flushing success uses the machine image, while descaling success uses the brewing one.
     */
    FLUSHING_SUCCESS(
        imageRes = R.drawable.ic_machine_success,
        titleRes = R.string.descaling_flow_flushing_done_title,
        messageRes = R.string.descaling_flow_flushing_done_message,
    ),
    /**
     * Both cancel results share the failure image and differ only in their strings.
     */
    FLUSHING_CANCELED(
        imageRes = R.drawable.ic_brewing_failure,
        titleRes = R.string.descaling_flow_flushing_cancelled_title,
        messageRes = R.string.descaling_flow_flushing_cancelled_message,
    ),
}
