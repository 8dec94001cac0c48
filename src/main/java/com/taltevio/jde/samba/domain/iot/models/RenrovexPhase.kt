/*
 * Lists the phases of the renrovex progress flow. Each phase carries the image, title and
 * cancel-label resources a progress screen shows for it, and is Parcelable so it can be passed in
 * a Bundle.
 */
package com.taltevio.jde.samba.domain.iot.models

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.jdecoffee.lorbarista.R
import kotlinx.parcelize.Parcelize

// Renrovex progress phase
@Parcelize
enum class RenrovexPhase(
    @param:DrawableRes val imageRes: Int,
    @param:StringRes val titleRes: Int,
    @param:StringRes val cancelRes: Int,
) : Parcelable {
    /**
     * Descaling and flushing each have their own image, title and cancel text.
     */
    DESCALING(
        imageRes = R.drawable.ic_renrovex_in_progress,
        titleRes = R.string.descaling_flow_descaling_in_progress_title,
        cancelRes = R.string.descaling_flow_descaling_in_progress_cancel_descaling,
    ),
    FLUSHING(
        imageRes = R.drawable.ic_renrovex_flushing_in_progress,
        titleRes = R.string.descaling_flow_flushing_in_progress_title,
        cancelRes = R.string.descaling_flow_flushing_in_progress_cancel_flushing,
    )
}
